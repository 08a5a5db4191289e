/*
 * Declares an empty abstract class that has no declared members of its own.
 */
package app.ads;

public abstract class AbstractMarker {
}
