/*
 * Defines five fixed presets, each pairing an integer code with visible and hasIndicator flags.
 * LEVELS holds them in code order, so LEVELS[n].code equals n. Only LEVEL_1 has an indicator, and
 * only LEVEL_2 is not visible.
 */
package app.ads;

public class SpeedPreset {
    public static final SpeedPreset LEVEL_0 = new SpeedPreset(0, true, false);
    public static final SpeedPreset LEVEL_1 = new SpeedPreset(1, true, true);
    public static final SpeedPreset LEVEL_2 = new SpeedPreset(2, false, false);
    public static final SpeedPreset LEVEL_3 = new SpeedPreset(3, true, false);
    public static final SpeedPreset LEVEL_4 = new SpeedPreset(4, true, false);
    public static final SpeedPreset[] LEVELS = {LEVEL_0, LEVEL_1, LEVEL_2, LEVEL_3, LEVEL_4};
    public final int code;
    public final boolean visible;
    public final boolean hasIndicator;

    public SpeedPreset(int code, boolean visible, boolean hasIndicator) {
        this.code = code;
        this.visible = visible;
        this.hasIndicator = hasIndicator;
    }
}
