/*
 * Packs two counters into one volatile int that is updated only through a static
 * AtomicIntegerFieldUpdater. The high half counts pointers, one per 65536, and the low half is
 * bumped by incrementPointers. Subclasses supply getSegmentSize and onCancellation.
 */
package app.ads;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public abstract class SemaphoreSegment extends CoroutineSegment implements SegmentHandle {
  public static final AtomicIntegerFieldUpdater CLEANED_AND_POINTERS_UPDATER;

  /**
   * The field starts as startPointers << 16. For example, with size 16 and two pointers it starts
   * at 131072. Sixteen increments plus two decrementPointersAndCheck calls bring it to 16, which
   * matches the size, so cleanable checks pass unless isRemoved.
   */
  private volatile int cleanedAndPointers$volatile;

  public final long id;

  public SemaphoreSegment(long id, SemaphoreSegment prev, int startPointers) {
    super(prev);
    this.id = id;
    this.cleanedAndPointers$volatile = startPointers << 16;
  }

  public static final AtomicIntegerFieldUpdater getCleanedAndPointersUpdater() {
    return CLEANED_AND_POINTERS_UPDATER;
  }

  @Override
  public boolean isCleanable() {
    return getCleanedAndPointersUpdater().get(SemaphoreSegment.this) == 
        getSegmentSize() && !isRemoved();
  }

  public final boolean decrementPointersAndCheck() {
    return getCleanedAndPointersUpdater().addAndGet(SemaphoreSegment.this, -65536) == 
        getSegmentSize() && !isRemoved();
  }

  public abstract void onCancellation(int index, Throwable cause, kotlin.coroutines.O000O0O00OO0OO0OO0O context);

  /**
   * Adds one to the low half. onSlotCleaned runs only on the update that makes the total equal
   * getSegmentSize.
   */
  public final void incrementPointers() {
    if (getCleanedAndPointersUpdater().incrementAndGet(SemaphoreSegment.this) == 
        getSegmentSize()) {
      onSlotCleaned();
    }
  }

  /**
   * Retries the compare-and-set until one pointer is added. It refuses, returning false, once the
   * value equals the size on a segment that has not been removed.
   */
  public final boolean tryIncrementPointers() {
    AtomicIntegerFieldUpdater updater = getCleanedAndPointersUpdater();

    int old;
    do {
      old = updater.get(SemaphoreSegment.this);
      if (old == getSegmentSize() && !isRemoved()) {
        return false;
      }
    } while(!updater.compareAndSet(SemaphoreSegment.this, old, old + 65536));

    return true;
  }

  public abstract int getSegmentSize();

  static {
    CLEANED_AND_POINTERS_UPDATER = AtomicIntegerFieldUpdater.newUpdater(SemaphoreSegment.class, "cleanedAndPointers$volatile");
  }
}
