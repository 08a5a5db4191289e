/*
 * Provides a single static method that always throws KotlinNothingValueException.
 */
package app.ads;

import kotlin.KotlinNothingValueException;

public final class ThrowHelper {
    public static void throwNothingValue() {
        throw new KotlinNothingValueException();
    }
}
