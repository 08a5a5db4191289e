/*
 * Throws IndexOutOfBoundsException whose message joins prefix, index, infix and size in order, so
 * it never returns normally.
 */
package app.ads;

public final class IndexErrors {
    public static void throwOutOfBounds(String prefix, int index, Object infix, int size) {
        String message = new StringBuilder().append(prefix).append(index).append(infix).append(size).toString();
        throw new IndexOutOfBoundsException(message);
    }
}
