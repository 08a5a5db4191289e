/*
 * Base for a named, optionally cancelable unit of work tied to an OkHttp TaskQueue. Subclasses
 * implement execute, which returns a long, and attachQueue lets a task join only one queue.
 */
package app.ads;

import kotlin.jvm.internal.DefaultConstructorMarker;

import okhttp3.internal.concurrent.TaskQueue;

public abstract class Task {
    public final boolean cancelable;
    public final String name;
    public long nextExecuteNanoTime;
    public TaskQueue queue;

    public Task(String name, boolean cancelable) {
        this.name = name;
        this.cancelable = cancelable;
        // Stays -1 until setNextExecuteNanoTime stores a time.
        this.nextExecuteNanoTime = -1L;
    }

    // Default-argument constructor: bit 2 of the mask makes cancelable default to true
    public Task(String name, boolean cancelable, int mask, DefaultConstructorMarker marker) {
        this(name, (mask & 2) != 0 ? true : cancelable);
    }

    public final boolean isCancelable() {
        return this.cancelable;
    }

    public final String getName() {
        return this.name;
    }

    public final long getNextExecuteNanoTime() {
        return this.nextExecuteNanoTime;
    }

    public final TaskQueue getQueue() {
        return this.queue;
    }

    public final void setNextExecuteNanoTime(long nextExecuteNanoTime) {
        this.nextExecuteNanoTime = nextExecuteNanoTime;
    }

    // A task may belong to only one queue
    public final void attachQueue(TaskQueue taskQueue) {
        // Attaching to the queue the task already has does nothing, so repeated attaches to one
        // queue are allowed; a first attach stores the queue, and any other queue is rejected
        // through StateErrors.throwState.
        TaskQueue taskQueue2 = this.queue;
        if (taskQueue2 == taskQueue) {
            return;
        }
        if (taskQueue2 == null) {
            this.queue = taskQueue;
            return;
        }
        StateErrors.throwState("task is in multiple queues");
    }

    public abstract long execute();

    @Override
    public String toString() {
        return this.name;
    }
}
