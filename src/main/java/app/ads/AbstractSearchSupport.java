/*
 * Empty abstract class that declares no fields, methods or constructors.
 */
package app.ads;

public abstract class AbstractSearchSupport {
}
