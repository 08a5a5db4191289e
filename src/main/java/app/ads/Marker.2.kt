package app.ads

/**
 * Marker interface without members.
 */
interface Marker
