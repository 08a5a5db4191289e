package app.ads

/**
 * <h3 style="color:#000000;">Marker annotation for types.</h3>
 *
 * <p style="color:#000000;">
 * Empty marker annotation that can be placed on classes and is retained at runtime.
 * It carries no behavior by itself.
 * </p>
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class TypeMarker
