/*
 * Declares an empty abstract class with no fields, methods or behaviour.
 */
package app.ads;

public abstract class AdPlacementBase {}
