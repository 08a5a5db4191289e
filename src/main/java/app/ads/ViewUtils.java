/*
 * Static view helpers: debounced click handling kept in a view tag, an application-context holder,
 * and a status bar height lookup. getAppContext needs setAppContext to have been called first.
 */
package app.ads;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class ViewUtils {
    public static BaseApplication appContext;
    /**
     * Only stored through its setter; nothing here reads it.
     */
    public static int cachedStatusBarHeight = 0;

    public static void dispatchDebouncedClick(View view, long k, Function1 callback, View it) {
        // Times come from uptimeMillis, which stops in deep sleep and cannot jump when the wall
        // clock changes.
        long currentTime = SystemClock.uptimeMillis();
        Object object = view.getTag(R.id.tag_debounce_click_time);
        long canonicalLongwValue = (object instanceof Long) ? (Long) object : 0L;
        // Only an accepted click updates the stored time. With k = 500, clicks at 1000, 1300 and
        // 1500 ms run, are dropped (300 < 500), and run.
        if (currentTime - canonicalLongwValue >= k) {
            view.setTag(R.id.tag_debounce_click_time, currentTime);
            callback.invoke(view);
        }
    }

    public static final View setDebouncedClickListener(View view, long k, Function1 callback) {
        view.setOnClickListener(v -> {
            dispatchDebouncedClick(view, k, callback, v);
        });
        return view;
    }

    // 默认参数入口：mask 第 0 位置位时使用 500ms 间隔
    public static View setDebouncedClickListener$default(View view, long k, Function1 callback, int mask, Object marker) {
        return setDebouncedClickListener(view, (mask & 1) != 0 ? 500L : k, callback);
    }

    /**
     * Throws an uninitialized-property exception when no context has been set, so the null return
     * is never reached.
     */
    public static final BaseApplication getAppContext() {
        BaseApplication baseApplication = appContext;
        if (baseApplication != null ) {
            return baseApplication;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appContext");
        return null;
    }

    public static final void setAppContext(BaseApplication baseApplication) {
        appContext = baseApplication;
    }

    public static final void setCachedStatusBarHeight(int xh) {
        cachedStatusBarHeight = xh;
    }

    // 获取状态栏高度
    public static final int getStatusBarHeight(Context context, String resourceName) {
        int result = 0;
        try {
            Resources system = Resources.getSystem();
            // Looks up the framework's own status_bar_height dimension. A result of 0 means not
            // found, and the method then returns 0.
            int resourceId = system.getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                int appSize = context.getResources().getDimensionPixelSize(resourceId);
                int systemSize = Resources.getSystem().getDimensionPixelSize(resourceId);
                // The app-resource size is rescaled when it is larger than the system size, or on
                // API 29+ when resourceName is anything other than "status_bar_height". Otherwise
                // the system value is used as is.
                if (systemSize < appSize || ((Build.VERSION.SDK_INT >= 29
                        && !Intrinsics.areEqual(resourceName, "status_bar_height")))) {
                    float density = context.getResources().getDisplayMetrics().density;
                    float systemDensity = Resources.getSystem().getDisplayMetrics().density;
                    // Converts the size from app density to system density. Example: 72 px with
                    // densities 3 (app) and 2 (system) gives 48, rounded half away from zero.
                    float h = (appSize * systemDensity) / density;
                    return (h>=0)? (int)(h + 0.5F) : (int)(h-0.5F); //四舍五入
                } else {
                    return systemSize;
                }
            }
        } catch (Resources.NotFoundException e) {
        }
        return result;
    }

    // 默认使用 "status_bar_height"
    public static int getStatusBarHeight(Context context) {
        return getStatusBarHeight(context, "status_bar_height");
    }

}
