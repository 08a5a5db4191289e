/*
 * Empty abstract class with no declared fields or methods.
 */
package app.ads;

public abstract class SerializerSupport {
}
