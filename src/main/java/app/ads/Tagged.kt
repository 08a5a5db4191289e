package app.ads

/**
 * <h3 style="color:#000000;">Marker interface.</h3>
 *
 * <p style="color:#000000;">
 * Empty interface without members.
 * </p>
 */
interface Tagged {
}
