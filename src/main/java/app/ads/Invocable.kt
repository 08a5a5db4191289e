package app.ads

/**
 * Generic marker interface without members.
 */
interface Invocable<R>
