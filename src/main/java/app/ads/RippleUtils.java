/*
 * Derives ripple ColorStateLists from a source list by looking up colors for fixed state sets and
 * doubling their alpha. It also gives a fallback for a null list and a test for state sets that
 * are both enabled and interactive.
 */
package app.ads;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

import androidx.core.graphics.ColorUtils;

public abstract class RippleUtils {
    public static final String TAG = RippleUtils.class.getSimpleName();

    public static final int[] STATE_FOCUSED = new int[] {android.R.attr.state_focused};
    public static final int[] STATE_PRESSED = new int[] {android.R.attr.state_pressed};
    public static final int[] STATE_SELECTED = new int[] {android.R.attr.state_selected};
    public static final int[] STATE_SELECTED_PRESSED = new int[] {android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] STATE_ENABLED_PRESSED = new int[] {android.R.attr.state_enabled, android.R.attr.state_pressed};

    /** 波纹状态颜色搭配逻辑 */
    public static ColorStateList createRippleColor(ColorStateList rippleColor) {
        // Sized to exactly the three entries filled below. ColorStateList returns the first entry
        // whose states match, so the order selected, focused, empty set decides priority.
        int[][] states = new int[3][];
        int[] colors = new int[3];
        int i = 0;

        // 1. 选择状态（最高优先级）
        states[i] = STATE_SELECTED;
        colors[i] = getStateColor(rippleColor, STATE_SELECTED_PRESSED);
        i++;

        // 2. 焦点状态
        states[i] = STATE_FOCUSED;
        colors[i] = getStateColor(rippleColor, STATE_FOCUSED);
        i++;

        // 3. 默认状态（兜底）
        states[i] = StateSet.NOTHING;
        // StateSet.NOTHING is an empty set that matches any state, which makes this the fallback,
        // so it must stay last.
        colors[i] = getStateColor(rippleColor, STATE_PRESSED);
        // 构造最终的 ColorStateList
        return new ColorStateList(states, colors);
    }


    public static int doubleAlpha(int color) {
        // Alpha 0x40 becomes 0x80, while 0x90 would become 0x120 and is clamped to 0xFF; the RGB
        // channels stay unchanged.
        return ColorUtils.setAlphaComponent(color, Math.min(Color.alpha(color) * 2, 0xFF));
    }
    public static int getStateColor(ColorStateList color, int[] state) {
        // A null list leaves 0, whose alpha is 0, so doubling still yields fully transparent.
        int stateColor = 0;
        if (color != null) {
            stateColor = color.getColorForState(state, color.getDefaultColor());
        }
        return doubleAlpha(stateColor);
    }

    public static ColorStateList sanitizeColor(ColorStateList color) {
        if (color != null) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
                // Before API 28 the default color is used to finish ripple animations.
                if (Color.alpha(color.getDefaultColor()) == 0
                        && Color.alpha(color.getColorForState(STATE_ENABLED_PRESSED, Color.TRANSPARENT)) != 0) {
                    Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish"
                            + " ripple animations.");
                }
            }

            // A non-null list is returned as is; the check above only logs.
            return color;
        }

        // Ripple color cannot be null, fall back to transparent.
        return ColorStateList.valueOf(Color.TRANSPARENT);
    }

    public static boolean hasEnabledInteractiveState(int[] stateSet) {
        boolean hasEnabledState = false;
        boolean hasInteractiveState = false;
        for (int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                hasEnabledState = true;
            } else if (state == android.R.attr.state_focused || state == android.R.attr.state_pressed  || state == android.R.attr.state_hovered) {
                hasInteractiveState = true;
            }
        }
        // For example, {state_enabled, state_pressed} gives true, while {state_pressed} alone or
        // {state_enabled} alone gives false.
        return hasEnabledState && hasInteractiveState;
    }

}
