/*
 * Empty abstract class with no members, so subclasses inherit nothing from it.
 */
package app.ads;

public abstract class AbstractMarker2 {
}
