package app.ads

/**
 * The attributes a [Node] returns from attributes().
 */
interface Attributes
