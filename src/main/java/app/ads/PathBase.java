/*
 * Declares an empty abstract class with no fields, methods or constructors.
 */
package app.ads;

public abstract class PathBase {

}
