/*
 * Throws a bare IllegalArgumentException, with no message, every time it is called.
 */
package app.ads;

public final class ArgumentErrors {
  public static void throwArgument() {
    throw new IllegalArgumentException();
  }
}
