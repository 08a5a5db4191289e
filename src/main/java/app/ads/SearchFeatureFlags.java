package app.ads;

public abstract class SearchFeatureFlags {
  /**
   * Always returns true; nothing here switches the feature off.
   */
  public static boolean isEnabled() {
    return true;
  }
}
