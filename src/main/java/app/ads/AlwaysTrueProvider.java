/*
 * Holds one static check that returns true unconditionally and keeps no state.
 */
package app.ads;

public abstract class AlwaysTrueProvider {
    public static boolean alwaysTrue() {
        return true;
    }
}
