/*
 * One static method that turns a message into a thrown NullPointerException.
 */
package app.ads;

/**
 * The binding classes' failure helper.
 */
public final class NullChecks {
    /**
     * Never returns normally: every call throws NullPointerException with the message.
     */
    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }
}
