/*
 * Empty marker interface with no methods or constants to implement.
 */
package app.ads;

public interface Callback {
}
