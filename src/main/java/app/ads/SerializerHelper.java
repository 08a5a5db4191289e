/*
 * Empty abstract class that declares nothing and does nothing.
 */
package app.ads;

public abstract class SerializerHelper {
}
