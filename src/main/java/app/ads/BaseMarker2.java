/*
 * Declares an empty abstract class with no members, usable only as a supertype.
 */
package app.ads;

public abstract class BaseMarker2 {
}
