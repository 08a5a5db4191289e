/*
 * Gives callers one static method that throws the same exception Iterator.next throws when no
 * element is left.
 */
package app.ads;

import java.util.NoSuchElementException;

public final class Errors {
    /**
     * Always throws NoSuchElementException with no message and never returns.
     */
    public static void throwNoNextElement() {
        throw new NoSuchElementException();
    }
}
