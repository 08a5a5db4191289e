/*
 * Helpers for values that may be a segment or the shared ClosedSentinel, compared by identity.
 * toSegment casts to SemaphoreSegment and throws IllegalStateException through StateErrors when
 * given the sentinel. wrap returns its argument unchanged.
 */
package app.ads;

public abstract class SegmentUtils {
  public static Object wrap(Object value) {
    return value;
  }

  public static final SemaphoreSegment toSegment(Object obj) {
    if (obj != ClosedSentinel.getInstance()) {
      SemaphoreSegment segment = (SemaphoreSegment) obj;
      obj = segment;
    } else {
      String message = "Does not contain segment";
      StateErrors.throwState(message);
      obj = null;
    }

    return (SemaphoreSegment) obj;
  }

  public static boolean isClosedSentinel(Object obj) {
    return obj == ClosedSentinel.getInstance();
  }
}
