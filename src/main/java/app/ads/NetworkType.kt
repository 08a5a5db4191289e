/*
 * The states are singleton objects, so callers match them with when or by identity.
 */
package app.ads

/** The kind of network NetworkMonitor last saw validated. */
sealed class NetworkType {
    object UNKNOWN : NetworkType()
    object Cellular : NetworkType()
    object WIFI : NetworkType()
}
