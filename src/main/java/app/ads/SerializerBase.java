/*
 * Empty abstract class with no members or behaviour.
 */
package app.ads;

public abstract class SerializerBase {
}
