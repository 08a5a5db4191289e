/*
 * Sets up a view's elevation behaviour, either by building a state list animator in code or by
 * inflating one named in XML attributes. setStateListElevation animates the "elevation" property
 * between zero and a given value depending on the view's enabled, liftable and lifted states.
 * loadStateListAnimator reads a single animator resource from the view's attributes and style.
 */
package app.ads;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.internal.ThemeEnforcement;

public abstract class ElevationUtils {
    /**
     * Single-entry attribute array, so the value it resolves is always read at index 0.
     */
    public static final int[] STATE_LIST_ANIMATOR_ATTRS = new int[] {android.R.attr.stateListAnimator};

    public static void setBoundsOutlineProvider(View view) {
        view.setOutlineProvider(ViewOutlineProvider.BOUNDS);
    }

    public static void setStateListElevation(final View elevationView, final float defaultElevation) {
        int animationDuration =
                elevationView
                        .getResources()
                        .getInteger(IntegerIds.app_bar_elevation_anim_duration);

        StateListAnimator stateListAnimator = new StateListAnimator();

        // States are checked in the order they are added and the first match wins, so this entry
        // has to come before the plain enabled entry. The negative id means the lifted state must
        // be absent: an enabled view that is liftable but not lifted animates to zero elevation.
        stateListAnimator.addState(
                new int[] {android.R.attr.state_enabled, AttrIds.state_liftable, -AttrIds.state_lifted},
                ObjectAnimator.ofFloat(elevationView, "elevation", 0).setDuration(animationDuration));

        // Any other enabled view, including one that is lifted or not liftable, animates to
        // defaultElevation.
        stateListAnimator.addState(
                new int[] {android.R.attr.state_enabled},
                ObjectAnimator.ofFloat(elevationView, "elevation", defaultElevation)
                        .setDuration(animationDuration));

        // The empty state spec matches everything left over, such as a disabled view, and drops
        // elevation to zero with no animation.
        stateListAnimator.addState(
                new int[] {},
                ObjectAnimator.ofFloat(elevationView, "elevation", 0).setDuration(0));

        elevationView.setStateListAnimator(stateListAnimator);
    }

    public static void loadStateListAnimator(View view, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Context context = view.getContext();

        TypedArray array =
                ThemeEnforcement.obtainStyledAttributes(context, attrs, STATE_LIST_ANIMATOR_ATTRS, defStyleAttr, defStyleRes);
        try {
            // The animator is only replaced when the attribute was actually set, so an unset
            // attribute leaves the view's current animator alone.
            if (array.hasValue(0)) {
                view.setStateListAnimator(AnimatorInflater.loadStateListAnimator(context, array.getResourceId(0, 0)));
            }
        } finally {
            // Recycling in finally returns the TypedArray even when inflating the animator throws.
            array.recycle();
        }
    }
}
