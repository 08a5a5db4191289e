/*
 * Base Runnable holding a delay in nanoseconds and an exclusive flag; the no-argument constructor
 * uses zero and false.
 */
package app.ads;

public abstract class TimedRunnable implements Runnable {
    public long delayNanos;
    public boolean exclusive;

    public TimedRunnable() {
        this(0L, false);
    }

    public TimedRunnable(long delayNanos, boolean exclusive) {
        this.delayNanos = delayNanos;
        this.exclusive = exclusive;
    }
}
