/*
 * Follows activity lifecycle callbacks to keep a count of started activities, a foreground flag
 * and the last resumed activity. The flag turns on when the count rises from zero to one and turns
 * off when it falls back to zero. The resumed reference is set on resume and cleared only when
 * that same activity stops or is destroyed.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import kotlin.ranges.RangesKt;

import com.dorvofen.xytx.film.base.BaseAdsActivity;

// Tracks the resumed activity and whether the app is in the foreground
public final class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public final String TAG = "AppLifecycle";
    public volatile Activity resumedActivity;
    public int startedCount;
    public volatile boolean foregroundFlag;

    public final boolean isForeground() {
        return foregroundFlag;
    }

    public final BaseAdsActivity getCurrentActivity() {
        Activity activity = resumedActivity;
        if (activity == null) {
            return null;
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }
        // Only a live BaseAdsActivity is returned; any other resumed activity yields null.
        return activity instanceof BaseAdsActivity ? (BaseAdsActivity) activity : null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The pre-increment makes only the start that lifts the count from 0 to 1 switch the flag
        // on.
        if (++startedCount == 1 && !foregroundFlag) {
            foregroundFlag = true;
            AdLogger.INSTANCE.info("ActLifecycleCallback", "进入前台:isForeground:" + foregroundFlag + " ---startedCount:" + startedCount);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedActivity = activity;
        AdLogger.INSTANCE.log(TAG, "resumed: " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The count is clamped, so a stop seen at count 0 leaves it at 0 rather than -1.
        startedCount = RangesKt.coerceAtLeast(startedCount - 1, 0);
        if (startedCount == 0 && foregroundFlag) {
            foregroundFlag = false;
            AdLogger.INSTANCE.info("ActLifecycleCallback", "进入后台:isForeground:" + foregroundFlag + " ------startedCount:" + startedCount);
        }
        // The identity check matters when a new activity resumes before the old one stops, because
        // that old stop must not clear the newer reference.
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
    }
}
