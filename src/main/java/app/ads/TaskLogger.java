/*
 * Formats task timings and log lines. formatDuration turns a nanosecond count into a rounded,
 * fixed-width figure, and logTask writes the queue name, the padded message and the task name at
 * FINE level.
 */
package app.ads;

import java.util.Arrays;
import java.util.logging.Logger;

import kotlin.jvm.internal.StringCompanionObject;

import okhttp3.internal.concurrent.TaskQueue;

public abstract class TaskLogger {
    public static final String formatDuration(long duration) {
        String sb2;
        // Each branch rounds to the nearest unit by adding or subtracting half a unit before the
        // truncating long division; the cut-offs sit half a unit below the next unit, e.g. 999,499
        // ns gives 999 µs but 999,500 ns gives 1 ms.
        if (duration <= -999500000) {
            StringBuilder sb = new StringBuilder();
            sb.append((duration - 500000000) / 1000000000);
            sb.append(" s ");
            sb2 = sb.toString();
        } else if (duration <= -999500) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append((duration - 500000) / 1000000);
            sb3.append(" ms");
            sb2 = sb3.toString();
        } else if (duration <= 0) {
            StringBuilder sb4 = new StringBuilder();
            sb4.append((duration - 500) / ((long) 1000));
            sb4.append(" µs");
            sb2 = sb4.toString();
        } else if (duration < 999500) {
            StringBuilder sb5 = new StringBuilder();
            sb5.append((duration + 500) / ((long) 1000));
            sb5.append(" µs");
            sb2 = sb5.toString();
        } else if (duration < 999500000) {
            StringBuilder sb6 = new StringBuilder();
            sb6.append((duration + 500000) / 1000000);
            sb6.append(" ms");
            sb2 = sb6.toString();
        } else {
            StringBuilder sb7 = new StringBuilder();
            sb7.append((duration + 500000000) / 1000000000);
            sb7.append(" s ");
            sb2 = sb7.toString();
        }
        StringCompanionObject format = StringCompanionObject.INSTANCE;
        Object[] copyOf = Arrays.copyOf(new Object[]{sb2}, 1);
        // Left-pads to six characters, and the seconds unit carries a trailing space to match the
        // width of "ms" and "µs", so 1,500,000 ns becomes "  2 ms".
        return String.format("%6s", copyOf);
    }

    public static final void logTask(Logger logger, Task task, TaskQueue queue, String message) {
        StringBuilder sb = new StringBuilder();
        sb.append(queue.getName$okhttp());
        sb.append(' ');
        StringCompanionObject format = StringCompanionObject.INSTANCE;
        // Left-aligns the message in 22 columns so that task names line up across log lines.
        sb.append(String.format("%-22s", Arrays.copyOf(new Object[]{message}, 1)));
        sb.append(": ");
        sb.append(task.getName());
        logger.fine(sb.toString());
    }

    public static final void forwardLog(Logger logger, Task task, TaskQueue taskQueue, String message) {
        logTask(logger, task, taskQueue, message);
    }
}
