/*
 * Holds process-wide flags as static fields; the class cannot be instantiated.
 */
package config;

/**
 * Switches shared by the ad and performance code.
 */
public final class AdsConfig {
    /**
     * Verbose Log.d/w/e output of the performance monitor; off unless a debug build turns it on.
     */
    public static volatile boolean debugLogging = false;

    private AdsConfig() {
    }
}
