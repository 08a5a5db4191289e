/*
 * Turns sampled CPU usage, memory-in-use ratio and thermal status into a 0–100 performance score,
 * and falls back to defaultScore when the device looks stressed. A PerformanceSampler running on
 * the lazily created background handler writes the sample fields, or refreshSample writes them on
 * demand. getDynamicScore reads them from any thread without the lock, because each field is
 * volatile and read on its own. The sampler sets highConsumptionUntil, and until that time passes
 * getDynamicScore returns defaultScore without looking at the samples. The memory threshold check
 * uses total device memory, taken from the grader's cached info when present.
 */
package com.obnolin.utils.performance;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;

import config.AdsConfig;

public final class PerformanceMonitor {
    public final DevicePerformanceGrader grader;
    public final Object lock = new Object();
    public volatile HandlerThread handlerThread;
    public volatile Handler handler;
    public volatile boolean running = false;
    /**
     * Wall-clock end of the debounce window in milliseconds; 0 means no window is active.
     */
    public volatile long highConsumptionUntil = 0L;
    static final long HIGH_CONSUMPTION_DEBOUNCE_MS = 5000L;
    private static final long STALENESS_THRESHOLD_MS = 1000L;
    public volatile long lastSampleTime = 0L;

    public volatile float cpuUsage = 0f;
    public volatile float memoryRatio = 0f;
    public volatile int thermalStatus = 0;
    public volatile boolean highConsumption = false;

    /**
     * Acts both as the fallback score and as the cutoff: any component score at or below it forces
     * the fallback.
     */
    public volatile int defaultScore = 30;

    /**
     * Compared against total device memory in bytes; zero or a negative value turns the check off.
     */
    public volatile long memoryThreshold = 0L;

    public PerformanceMonitor(DevicePerformanceGrader grader) {
        this.grader = grader;
    }

    /**
     * Higher usage gives a lower score in fixed steps, for example 85% falls in the 80 band and
     * scores 30, while 29.9% scores 100.
     */
    public static int cpuScore(float usage) {
        if (usage >= 95f) return 5;
        if (usage >= 90f) return 15;
        if (usage >= 80f) return 30;
        if (usage >= 60f) return 50;
        if (usage >= 30f) return 75;
        return 100;
    }

    /**
     * Takes the fraction of memory in use (0 to 1), for example 0.72 falls in the 0.70 band and
     * scores 50.
     */
    public static int memoryScore(float ratio) {
        if (ratio >= 0.95f) return 5;
        if (ratio >= 0.90f) return 15;
        if (ratio >= 0.85f) return 30;
        if (ratio >= 0.70f) return 50;
        if (ratio >= 0.50f) return 75;
        return 100;
    }

    /**
     * Double-checked lazy creation: the volatile read skips the lock once the handler exists, and
     * the re-check under the lock ensures only one HandlerThread is started.
     */
    public Handler getHandler() {
        if (handler != null) return handler;
        synchronized (lock) {
            if (handler == null) {
                handlerThread = new HandlerThread("perf-monitor");
                handlerThread.start();
                handler = new Handler(handlerThread.getLooper());
            }
        }
        return handler;
    }

    public int getDynamicScore() {
        // Checked first, so no sampling or scoring happens while the window is active.
        if (System.currentTimeMillis() < highConsumptionUntil) {
            if (AdsConfig.debugLogging) Log.d("PerformanceMonitor", "getDynamicScore: within highConsumption debounce window, returning " + defaultScore);
            return defaultScore;
        }

        // Refresh a stale sample synchronously, but never on the main thread
        if (!running && System.currentTimeMillis() - lastSampleTime > STALENESS_THRESHOLD_MS
                && Looper.myLooper() != Looper.getMainLooper()) {
            refreshSample();
        }

        // Low-memory devices get the fallback score regardless of the current samples.
        if (isMemoryBelowThreshold()) {
            if (AdsConfig.debugLogging) Log.d("PerformanceMonitor", "getDynamicScore: memory below threshold, returning " + defaultScore);
            return defaultScore;
        }
        
        int cpu = cpuScore(cpuUsage);
        int mem = memoryScore(memoryRatio);
        int therm;
        switch (thermalStatus) {
            case PowerManager.THERMAL_STATUS_NONE:
                therm = 100;
                break;
            case PowerManager.THERMAL_STATUS_LIGHT:
                therm = 80;
                break;
            case PowerManager.THERMAL_STATUS_MODERATE:
                therm = 50;
                break;
            case PowerManager.THERMAL_STATUS_SEVERE:
                therm = 25;
                break;
            case PowerManager.THERMAL_STATUS_CRITICAL:
                therm = 10;
                break;
            case PowerManager.THERMAL_STATUS_EMERGENCY:
                therm = 5;
                break;
            case PowerManager.THERMAL_STATUS_SHUTDOWN:
                therm = 0;
                break;
            default:
                therm = 100;
                break;
        }

        // With defaultScore 30, CPU usage of 80% scores 30, which is at the cutoff, so 30 is
        // returned even if memory and thermal scores are 100.
        if (cpu <= defaultScore || mem <= defaultScore || therm <= defaultScore) {
            if (AdsConfig.debugLogging) Log.d("PerformanceMonitor", "getDynamicScore: low score guard triggered cpu=" + cpu + " mem=" + mem + " thermal=" + therm);
            return defaultScore;
        }

        // The weights sum to 1.0, so CPU 75, memory 100 and thermal 100 give 30 + 35 + 25, about
        // 90, truncated toward zero.
        int result = (int) (0.40f * cpu + 0.35f * mem + 0.25f * therm);
        if (AdsConfig.debugLogging) Log.d("PerformanceMonitor", "getDynamicScore: cpu=" + cpu + " mem=" + mem + " thermal=" + therm + " result=" + result);
        return result;
    }

    public boolean isMemoryBelowThreshold() {
        if (memoryThreshold <= 0) return false;

        long totalMem;
        // Prefers the grader's cached total; otherwise it queries ActivityManager, and if none is
        // available memInfo is left unfilled.
        if (grader.cachedMemoryInfo != null && grader.cachedMemoryInfo.totalMemory > 0) {
            totalMem = grader.cachedMemoryInfo.totalMemory;
        } else {
            android.app.ActivityManager.MemoryInfo memInfo = new android.app.ActivityManager.MemoryInfo();
            android.app.ActivityManager am = (android.app.ActivityManager) grader.context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) am.getMemoryInfo(memInfo);
            totalMem = memInfo.totalMem;
        }

        if (AdsConfig.debugLogging) Log.d("PerformanceMonitor", "isMemoryBelowThreshold: totalMem=" + (totalMem / 1024 / 1024) + "MB, threshold=" + (memoryThreshold / 1024 / 1024) + "MB");
        // Uses total rather than available memory, so the result depends on the device's capacity,
        // not on its current load.
        return totalMem <= memoryThreshold;
    }

    /**
     * Takes the same readings as a sampler pass, but skips scoring, debounce and callbacks;
     * out-of-range CPU values become 0.
     */
    public void refreshSample() {
        float rawCpuUsage = DevicePerformanceGrader.readCpuUsage();
        if (rawCpuUsage < 0 || rawCpuUsage > 100) {
            if (AdsConfig.debugLogging) { Log.w("CPU", "Abnormal CPU usage: " + rawCpuUsage + ", using fallback value"); }
            rawCpuUsage = 0f;
        }

        float memoryRatio;
        android.app.ActivityManager.MemoryInfo memInfo = new android.app.ActivityManager.MemoryInfo();
        android.app.ActivityManager am = (android.app.ActivityManager) grader.context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) am.getMemoryInfo(memInfo);
        long totalMem = memInfo.totalMem;
        // Fraction in use, for example 4 GB total with 1 GB available gives 0.75; a zero total
        // yields 0 instead of dividing by zero.
        memoryRatio = totalMem > 0 ? (float) (totalMem - memInfo.availMem) / totalMem : 0f;

        cpuUsage = rawCpuUsage;
        this.memoryRatio = memoryRatio;

        // Thermal status is only read on API 29 and later; older devices keep the previous value,
        // which starts as 0 (THERMAL_STATUS_NONE).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PowerManager pm = (PowerManager) grader.context.getSystemService(Context.POWER_SERVICE);
            thermalStatus = pm.getCurrentThermalStatus();
        }

        // Stamped last, so the staleness check in getDynamicScore sees the new time only after the
        // other fields have been written.
        lastSampleTime = System.currentTimeMillis();
    }
}
