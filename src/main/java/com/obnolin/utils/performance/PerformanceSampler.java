/*
 * Runs one sampling pass and reschedules itself on the monitor's background handler every
 * intervalMillis while monitor.running is true. Each pass reads CPU usage, a secondary CPU metric,
 * memory use and thermal status, then stores them in the monitor. It then recomputes the monitor's
 * high-consumption state and debounce window and posts the readings to the callback on the
 * grader's handler. Clearing monitor.running stops the loop, since run then returns early and
 * finally only reposts while the flag is set. Exceptions are logged and swallowed, so one failed
 * pass does not stop sampling.
 */
package com.obnolin.utils.performance;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import config.AdsConfig;

public final class PerformanceSampler implements Runnable {
    public final PerformanceMonitor monitor;
    public final DevicePerformanceGrader.PerformanceMonitorCallback callback;
    /**
     * The delay is counted from the end of a pass, so the actual period is this delay plus the
     * time the pass takes.
     */
    public final long intervalMillis;

    public PerformanceSampler(PerformanceMonitor monitor, DevicePerformanceGrader.PerformanceMonitorCallback callback, long intervalMillis) {
        this.monitor = monitor;
        this.callback = callback;
        this.intervalMillis = intervalMillis;
    }

    public void run() {
        // Returning before the try skips the finally block, so a stopped monitor is not
        // rescheduled.
        if (!monitor.running) return;

        try {
            float rawCpuUsage = DevicePerformanceGrader.readCpuUsage();
            // Out-of-range readings become 0, which cpuScore maps to the best score of 100.
            if (rawCpuUsage < 0 || rawCpuUsage > 100) {
                if (AdsConfig.debugLogging) Log.w("CPU", "Abnormal CPU usage: " + rawCpuUsage + ", using fallback value");
                rawCpuUsage = 0f;
            }
            // Final copies let the posted lambda deliver this pass's values.
            final float cpuUsage = rawCpuUsage;
            final float cpuFreqRatio = DevicePerformanceGrader.readSecondaryCpuMetric();

            android.app.ActivityManager.MemoryInfo memInfo = new android.app.ActivityManager.MemoryInfo();
            android.app.ActivityManager am = (android.app.ActivityManager) monitor.grader.context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                am.getMemoryInfo(memInfo);
            }
            long totalMem = memInfo.totalMem;
            // Uses the same in-use formula as refreshSample, with 0 when the total is unknown.
            final float memoryRatio = totalMem > 0 ? (float) (totalMem - memInfo.availMem) / totalMem : 0f;

            monitor.cpuUsage = cpuUsage;
            monitor.memoryRatio = memoryRatio;
            monitor.lastSampleTime = System.currentTimeMillis();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                PowerManager pm = (PowerManager) monitor.grader.context.getSystemService(Context.POWER_SERVICE);
                int thermal = pm.getCurrentThermalStatus();
                monitor.thermalStatus = thermal;
            }

            int dynCpu = PerformanceMonitor.cpuScore(monitor.cpuUsage);
            int dynMem = PerformanceMonitor.memoryScore(monitor.memoryRatio);
            int dynTherm;
            switch (monitor.thermalStatus) {
                case PowerManager.THERMAL_STATUS_NONE: dynTherm = 100; break;
                case PowerManager.THERMAL_STATUS_LIGHT: dynTherm = 80; break;
                case PowerManager.THERMAL_STATUS_MODERATE: dynTherm = 50; break;
                case PowerManager.THERMAL_STATUS_SEVERE: dynTherm = 25; break;
                case PowerManager.THERMAL_STATUS_CRITICAL: dynTherm = 10; break;
                case PowerManager.THERMAL_STATUS_EMERGENCY: dynTherm = 5; break;
                case PowerManager.THERMAL_STATUS_SHUTDOWN: dynTherm = 0; break;
                default: dynTherm = 100; break;
            }
            // Unlike getDynamicScore, the low-total-memory check is folded into the high state
            // here.
            boolean newHigh = dynCpu <= monitor.defaultScore
                    || dynMem <= monitor.defaultScore
                    || dynTherm <= monitor.defaultScore
                    || monitor.isMemoryBelowThreshold();
            // Entering high consumption starts a debounce window during which the default score is reported
            if (newHigh && !monitor.highConsumption) {
                // The window starts only on the transition into high consumption, so staying high
                // does not extend it: high at t=0 sets the end to 5000, and still being high at
                // t=1000 leaves it at 5000.
                monitor.highConsumptionUntil = System.currentTimeMillis() + PerformanceMonitor.HIGH_CONSUMPTION_DEBOUNCE_MS;
            } else if (!newHigh) {
                // Leaving high consumption ends any remaining window immediately.
                monitor.highConsumptionUntil = 0L;
            }
            monitor.highConsumption = newHigh;

            if (callback != null) {
                // Captured now so the callback receives this pass's thermal value even if a later
                // pass overwrites the field.
                final int finalThermal = monitor.thermalStatus;
                // Callbacks run on the grader's handler, not on the sampling thread;
                // onThermalUpdate is skipped below API 29.
                monitor.grader.handler.post(() -> {
                    callback.onCpuUpdate(cpuUsage, cpuFreqRatio);
                    callback.onMemoryUpdate(memoryRatio);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        callback.onThermalUpdate(finalThermal);
                    }
                });
            }
            if (AdsConfig.debugLogging) {
                // Calling getDynamicScore here applies the debounce, so a fresh high state logs
                // defaultScore; no refresh happens because running is true.
                Log.d("PerformanceMonitor", "sample: cpuUsage=" + monitor.cpuUsage
                        + " memRatio=" + monitor.memoryRatio
                        + " thermal=" + monitor.thermalStatus
                        + " dyn(cpu/mem/therm)=" + dynCpu + "/" + dynMem + "/" + dynTherm
                        + " dynamicScore=" + monitor.getDynamicScore()
                        + " high=" + newHigh);
            }
        } catch (Throwable t) {
            // Catching Throwable lets even errors fall through to finally, so the next pass is
            // still scheduled.
            if (AdsConfig.debugLogging) Log.e("PerformanceMonitor", "sample error: " + t.getMessage());
        } finally {
            // Re-checked so that a stop requested during the pass is honoured and no further pass
            // is posted.
            if (monitor.running) {
                monitor.getHandler().postDelayed(this, intervalMillis);
            }
        }
    }
}
