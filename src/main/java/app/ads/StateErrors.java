package app.ads;

/**
 * Lightweight state error helpers.
 */
public final class StateErrors {
  /**
   * Never returns, so code after a call to it never runs.
   */
  public static void throwState(String message) {
    throw new IllegalStateException(message);
  }
}
