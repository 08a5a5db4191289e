/*
 * Adapts a plain Runnable to TimedRunnable, carrying its delay and exclusive flag, and run
 * delegates straight to the wrapped runnable.
 */
package app.ads;

public final class RunnableTask extends TimedRunnable {
    public final Runnable runnable;

    public RunnableTask(Runnable runnable, long delayNanos, boolean exclusive) {
        super(delayNanos, exclusive);
        this.runnable = runnable;
    }

    @Override
    public void run() {
        this.runnable.run();
    }

    @Override
    public String toString() {
        // Builds text like Task[ClassName@identity, delayNanos, exclusive-description], using the
        // wrapped runnable's class and identity rather than this wrapper's.
        StringBuilder sb = new StringBuilder();
        sb.append("Task[");
        sb.append(ObjectInfo.className(this.runnable));
        sb.append('@');
        sb.append(ObjectInfo.identity(this.runnable));
        sb.append(", ");
        sb.append(this.delayNanos);
        sb.append(", ");
        sb.append(Booleans.describe(this.exclusive));
        sb.append(']');
        return sb.toString();
    }
}
