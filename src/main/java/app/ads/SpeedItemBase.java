/*
 * Declares an empty abstract base type with no members.
 */
package app.ads;

public abstract class SpeedItemBase {}
