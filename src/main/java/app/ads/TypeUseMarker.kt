package app.ads

/**
 * <h3 style="color:#000000;">Marker annotation for classes and type-use expressions.</h3>
 *
 * <p style="color:#000000;">
 * Empty marker annotation that can be placed on classes and type uses and is retained at runtime.
 * </p>
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
annotation class TypeUseMarker
