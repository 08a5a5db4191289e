/*
 * Throws an IllegalArgumentException whose message joins prefix, value and obj's string form.
 */
package app.ads;

public final class ArgumentFormatErrors {
  public static void throwFormattedArgument(String prefix, int value, Object obj) {
    String message = prefix + value + obj;
    throw new IllegalArgumentException(message);
  }
}
