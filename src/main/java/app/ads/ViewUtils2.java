/*
 * Static view helpers for geometry, keyboard visibility, elevation and window insets. The insets
 * path runs from applyInsetsPadding, which reads three attribute flags, to
 * setWindowInsetsListener, which records the view's padding once. On each dispatch a fresh
 * InsetsPadding copy is handed to the listener, so added insets never pile up across dispatches.
 * requestApplyInsetsWhenAttached makes sure a first dispatch happens even for a view that is not
 * yet attached. Keyboard show and hide prefer the insets controller when the caller enables it,
 * and fall back to InputMethodManager otherwise.
 */
package app.ads;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff.Mode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.material.drawable.DrawableUtils;

public abstract class ViewUtils2 {
    /**
     * Subtracts root's on-screen position from v's. With v at (300, 500) and root at (0, 100), the
     * result is Rect(300, 400, 300 + width, 400 + height).
     */
    public static Rect getRelativeBounds(View root, View v) {
        int[] pos = new int[2];
        v.getLocationOnScreen(pos);
        int relX = pos[0];
        int relY = pos[1];
        pos = new int[2];
        root.getLocationOnScreen(pos);
        relX -= pos[0];
        relY -= pos[1];
        return new Rect(relX, relY, relX + v.getWidth(), relY + v.getHeight());
    }

    public static Rect getBounds(View view) {
        return getBoundsWithOffset(view, 0);
    }

    /**
     * Uses the view's position within its parent, not on screen, and shifts only the top and
     * bottom by yOffset.
     */
    public static Rect getBoundsWithOffset(View view, int yOffset) {
        return new Rect(
                view.getLeft(),
                view.getTop() + yOffset,
                view.getRight(),
                view.getBottom() + yOffset
        );
    }

    public static void applyInsetsPadding(@NonNull View view, @Nullable AttributeSet attrs,
                                   int defStyleAttr, int defStyleRes, WindowInsetsListener listener) {
        Context context = view.getContext();
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.Insets, defStyleAttr, defStyleRes);
        boolean bottom = a.getBoolean(StyleableIds.Insets_paddingBottomSystemWindowInsets, false);
        boolean left = a.getBoolean(StyleableIds.Insets_paddingLeftSystemWindowInsets, false);
        boolean right = a.getBoolean(StyleableIds.Insets_paddingRightSystemWindowInsets, false);
        // The flags are copied into locals before recycling, and the listener below captures those
        // locals.
        a.recycle();
        setWindowInsetsListener(
                view,
                new WindowInsetsListener() {
                    @Override
                    public WindowInsetsCompat onApplyInsets(
                            View view, WindowInsetsCompat insets, InsetsPadding padding) {
                        // Insets are added on top of the copied initial padding. An initial bottom
                        // of 16 with a 48-pixel bottom inset applies 64, and the next dispatch
                        // starts again from 16.
                        if (bottom) {
                            padding.bottom += insets.getSystemWindowInsetBottom();
                        }
                        boolean isRtl = ViewUtils2.isRtl(view);
                        if (left) {
                            // Physical left and right insets are mapped onto relative start and
                            // end. In right-to-left layouts the left inset goes to end and the
                            // right inset goes to start.
                            if (isRtl) {
                                padding.end += insets.getSystemWindowInsetLeft();
                            } else {
                                padding.start += insets.getSystemWindowInsetLeft();
                            }
                        }
                        if (right) {
                            if (isRtl) {
                                padding.start += insets.getSystemWindowInsetRight();
                            } else {
                                padding.end += insets.getSystemWindowInsetRight();
                            }
                        }
                        // Padding is applied before the optional listener runs, and the listener
                        // gets the already-adjusted padding to change further or to return
                        // different insets.
                        padding.apply(view);
                        if (listener != null) {
                            return listener.onApplyInsets(view, insets, padding);
                        }
                        return insets;
                    }
                });
    }

    public static void setWindowInsetsListener(
            @NonNull View view,
            @NonNull WindowInsetsListener listener) {
        // The view's relative padding is captured once, at registration, and serves as the
        // baseline for every later dispatch.
        InsetsPadding padding =
                new InsetsPadding(
                        view.getPaddingStart(), view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
        ViewCompat.setOnApplyWindowInsetsListener(
                view,
                new OnApplyWindowInsetsListener() {
                    @NonNull
                    @Override
                    public WindowInsetsCompat onApplyWindowInsets(
                            @NonNull View view, @NonNull WindowInsetsCompat insets) {
                        // A new copy is passed each time so listeners can change it freely without
                        // affecting the stored baseline.
                        return listener.onApplyInsets(
                                view, insets, new InsetsPadding(padding.start, padding.top, padding.end, padding.bottom));
                    }
                });
        // Without this request a listener registered on a view that is already laid out might not
        // be called until something else triggers an insets dispatch.
        requestApplyInsetsWhenAttached(view);
    }

    public static float dpToPx(Context context, int dp) {
        // Scales by the display density, so 16 dp at density 2.0 gives 32.0 pixels.
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Returns null when the background yields no color state list; otherwise returns that list's
     * default color.
     */
    public static Integer getBackgroundColor(View view) {
        ColorStateList bgColor = DrawableUtils.getColorStateListOrNull(view.getBackground());
        return bgColor != null ? bgColor.getDefaultColor() : null;
    }

    /**
     * Prefers the android.R.id.content container found under the root view. If that is missing, it
     * returns the root itself, but only when the root is a ViewGroup and is not the anchor.
     */
    public static ViewGroup getContentRoot(View anchor) {
        if (anchor == null) {
            return null;
        }
        View root = anchor.getRootView();
        ViewGroup contentRoot = root.findViewById(android.R.id.content);
        if (contentRoot != null) {
            return contentRoot;
        } else if (root != anchor && root instanceof ViewGroup) {
            return (ViewGroup) root;
        } else {
            return null;
        }
    }

    /**
     * Returns the {@link InputMethodManager} associated with the given {@code view}.
     */
    public static InputMethodManager getInputMethodManager(View view) {
        return ContextCompat.getSystemService(view.getContext(), InputMethodManager.class);
    }

    /**
     * Sums the elevation of ancestors only, leaving out the view's own. The loop stops at the
     * first parent that is not a View.
     */
    public static float getTotalElevation(View view) {
        float result = 0;
        ViewParent vp = view.getParent();
        while (vp instanceof View) {
            result += ((View) vp).getElevation();
            vp = vp.getParent();
        }
        return result;
    }

    public static void hideKeyboard(View view, boolean windowInsetsControllerEnabled) {
        // The controller path runs only when enabled and when a controller is available; otherwise
        // it falls through to InputMethodManager using the view's window token.
        if (windowInsetsControllerEnabled) {
            WindowInsetsControllerCompat windowInsetsControllerCompat =
                    ViewCompat.getWindowInsetsController(view);
            if (windowInsetsControllerCompat != null) {
                windowInsetsControllerCompat.hide(WindowInsetsCompat.Type.ime());
                return;
            }
        }
        InputMethodManager imm = getInputMethodManager(view);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Maps the listed integer codes to blend modes; any other value, for example 4, returns
     * defaultMode.
     */
    public static Mode toPorterDuffMode(int mode, Mode defaultMode) {
        return switch (mode) {
            case 3 -> Mode.SRC_OVER;
            case 5 -> Mode.SRC_IN;
            case 9 -> Mode.SRC_ATOP;
            case 14 -> Mode.MULTIPLY;
            case 15 -> Mode.SCREEN;
            case 16 -> Mode.ADD;
            default -> defaultMode;
        };
    }

    public static void requestApplyInsetsWhenAttached(View view) {
        // Insets are only dispatched to attached views, so a detached view waits until it is
        // attached to make the request.
        if (view.isAttachedToWindow()) {
            view.requestApplyInsets();
        } else {
            view.addOnAttachStateChangeListener(
                    new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(@NonNull View v) {
                            // The listener removes itself on first attach, so the request is made
                            // exactly once.
                            v.removeOnAttachStateChangeListener(this);
                            v.requestApplyInsets();
                        }

                        @Override
                        public void onViewDetachedFromWindow(@NonNull View v) {
                        }
                    });
        }
    }

    public static void showKeyboardAfterFocus(View view,
                                       boolean windowInsetsControllerEnabled) {
        // Showing the keyboard is posted to a later pass of the message loop, so it runs after the
        // focus request has taken effect.
        view.requestFocus();
        view.post(() -> ViewUtils2.showKeyboard(view, windowInsetsControllerEnabled));
    }

    public static void showKeyboard(View view, boolean windowInsetsControllerEnabled) {
        if (windowInsetsControllerEnabled) {
            WindowInsetsControllerCompat windowInsetsControllerCompat =
                    ViewCompat.getWindowInsetsController(view);
            if (windowInsetsControllerCompat != null) {
                windowInsetsControllerCompat.show(WindowInsetsCompat.Type.ime());
                return;
            }
        }
        InputMethodManager imm = getInputMethodManager(view);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Receives a mutable copy of the view's baseline padding; whatever it returns is passed on as
     * the result of the insets dispatch.
     */
    public interface WindowInsetsListener {
        WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat insets, InsetsPadding initialPadding);
    }

    /**
     * Padding held in relative terms, start and end instead of left and right, which apply writes
     * back through setPaddingRelative.
     */
    public static class InsetsPadding {
        public int start;
        public int top;
        public int end;
        public int bottom;

        public InsetsPadding(int start, int top, int end, int bottom) {
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }

        /**
         * Copies all four fields so the new instance can be changed independently of other.
         */
        public InsetsPadding(InsetsPadding other) {
            this.start = other.start;
            this.top = other.top;
            this.end = other.end;
            this.bottom = other.bottom;
        }

        public void apply(View view) {
            view.setPaddingRelative(start, top, end, bottom);
        }
    }
}
