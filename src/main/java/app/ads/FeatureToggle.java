/*
 * Reports a feature switch that is fixed on, since isEnabled always returns true.
 */
package app.ads;

public abstract class FeatureToggle {

    public static boolean isEnabled() {
        return true;
    }

}
