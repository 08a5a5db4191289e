/*
 * Holds the device readings that the performance code shares: a main-thread handler, the total
 * memory read in the constructor, and static readers for CPU load and cpu0 frequency. readCpuUsage
 * compares against the previous /proc/stat totals, which live in static fields shared by every
 * instance. Its result therefore covers the time since the last call from anywhere in the process.
 * It is synchronized so two callers cannot interleave those updates.
 */
package com.obnolin.utils.performance;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * What PerformanceMonitor and PerformanceSampler read about the device: the context, the main-thread
 * handler that callbacks are posted on, the memory total read once, and the CPU readings.
 */
public final class DevicePerformanceGrader {
    public final Context context;
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread whichever thread
     * built the grader.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final MemoryInfo cachedMemoryInfo;

    // /proc/stat totals of the previous readCpuUsage call: all jiffies, idle jiffies.
    private static long lastTotal = -1L;
    private static long lastIdle = -1L;

    public DevicePerformanceGrader(Context context) {
        this.context = context;
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Without an ActivityManager the MemoryInfo stays unfilled and totalMem reads 0.
        if (am != null) am.getMemoryInfo(info);
        this.cachedMemoryInfo = new MemoryInfo(info.totalMem);
    }

    /**
     * CPU usage in percent since the previous call, from the "cpu" line of /proc/stat. Returns -1
     * on the first call and when the file cannot be read (callers treat it as out of range).
     */
    public static synchronized float readCpuUsage() {
        String line = readLine("/proc/stat");
        if (line == null || !line.startsWith("cpu ")) return -1f;
        // The fields after the "cpu" label are jiffy counters (user, nice, system, idle, iowait,
        // and so on), and all of them are summed into the total.
        String[] parts = line.trim().split("\\s+");
        long total = 0L;
        for (int i = 1; i < parts.length; i++) total += Long.parseLong(parts[i]);
        // idle + iowait
        long idle = Long.parseLong(parts[4]) + (parts.length > 5 ? Long.parseLong(parts[5]) : 0L);
        long dTotal = total - lastTotal;
        long dIdle = idle - lastIdle;
        // first is read before the fields are overwritten, so the first call only stores a
        // baseline and returns -1.
        boolean first = lastTotal < 0;
        lastTotal = total;
        lastIdle = idle;
        // dTotal <= 0 covers two calls within one tick and prevents a division by zero.
        if (first || dTotal <= 0) return -1f;
        // For example, 1000 jiffies passed with 750 of them idle gives 100×250/1000 = 25%.
        return 100f * (dTotal - dIdle) / dTotal;
    }

    /**
     * Current over maximum frequency of cpu0 (0..1), or -1 when sysfs cannot be read.
     */
    public static float readSecondaryCpuMetric() {
        String cur = readLine("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq");
        String max = readLine("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
        // Either file missing or unreadable gives -1.
        if (cur == null || max == null) return -1f;
        long maxFreq = Long.parseLong(max.trim());
        // For example, cur 1200000 and max 2400000 give 0.5, and a max of 0 gives -1.
        return maxFreq > 0 ? (float) Long.parseLong(cur.trim()) / maxFreq : -1f;
    }

    private static String readLine(String path) {
        // Reads only the first line, and the reader is closed even when reading fails.
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            return reader.readLine();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /**
     * Receives each sample on the grader's handler.
     */
    public interface PerformanceMonitorCallback {
        void onCpuUpdate(float cpuUsage, float cpuFreqRatio);

        void onMemoryUpdate(float memoryRatio);

        void onThermalUpdate(int thermalStatus);
    }

    /**
     * Total device memory in bytes, as ActivityManager reported it when the grader was made.
     */
    public static final class MemoryInfo {
        public final long totalMemory;

        public MemoryInfo(long totalMemory) {
            this.totalMemory = totalMemory;
        }
    }
}
