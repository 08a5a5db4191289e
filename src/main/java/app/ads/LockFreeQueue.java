/*
 * Puts a chain of kotlinx LockFreeTaskQueueCore segments behind one atomically swapped reference,
 * starting from a core built with capacity 8. addLast, close and removeFirstOrNull each loop: when
 * the current core cannot finish the call, the reference is moved to cur.next() by compare-and-set
 * and the call is retried on the newer core.
 */
package app.ads;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.internal.LockFreeTaskQueueCore;

public class LockFreeQueue {
    /**
     * The name string must match the volatile field below exactly, or newUpdater throws when the
     * class is initialised.
     */
    public static final AtomicReferenceFieldUpdater UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, "_cur$volatile");
    private volatile Object _cur$volatile;

    public LockFreeQueue(boolean singleConsumer) {
        // singleConsumer is passed only to this first core.
        this._cur$volatile = new LockFreeTaskQueueCore(8, singleConsumer);
    }

    public static final AtomicReferenceFieldUpdater getUpdater() {
        return UPDATER;
    }

    public final boolean addLast(Object element) {
        while (true) {
            LockFreeTaskQueueCore cur = (LockFreeTaskQueueCore) getUpdater().get(this);
            int addResult = cur.addLast(element);
            // 0: added, 1: move on to the next core, 2: rejected
            if (addResult != 0) {
                if (addResult == 1) {
                    // If the compare-and-set fails, another thread has already moved the
                    // reference, and the loop simply rereads it.
                    getUpdater().compareAndSet(this, cur, cur.next());
                } else if (addResult == 2) {
                    // Result 2 ends the call without retrying, so the element is not queued.
                    return false;
                }
            } else {
                return true;
            }
        }
    }

    public final void close() {
        while (true) {
            LockFreeTaskQueueCore cur = (LockFreeTaskQueueCore) getUpdater().get(this);
            if (cur.close()) {
                return;
            }
            // A false result from close makes the loop advance to the next core and close that one
            // instead.
            getUpdater().compareAndSet(this, cur, cur.next());
        }
    }

    public final int size() {
        // Reads only the core current at this moment, so the count can be stale while other
        // threads add or remove.
        return ((LockFreeTaskQueueCore) getUpdater().get(this)).getSize();
    }

    public final Object removeFirstOrNull() {
        while (true) {
            LockFreeTaskQueueCore cur = (LockFreeTaskQueueCore) getUpdater().get(this);
            Object result = cur.removeFirstOrNull();
            // REMOVE_FROZEN is the only result that causes a retry; any other value, null
            // included, is returned as is.
            if (result != LockFreeTaskQueueCore.REMOVE_FROZEN) {
                return result;
            }
            getUpdater().compareAndSet(this, cur, cur.next());
        }
    }
}
