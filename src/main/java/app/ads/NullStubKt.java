/*
 * Holds a single static helper that ignores its argument and returns null.
 */
package app.ads;

public abstract class NullStubKt {
    public static final Object nullPlaceholder(Object $this$nullPlaceholder) {
        return null;
    }
}
