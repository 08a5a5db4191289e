/*
 * Wraps an Android SQLException in a Media3 DatabaseIOException and throws it, so the method never
 * returns normally.
 */
package app.ads;

import android.database.SQLException;

import androidx.media3.database.DatabaseIOException;

public final class DatabaseErrors {
    public static void rethrowAsDatabaseException(SQLException theException) throws DatabaseIOException {
        throw new DatabaseIOException(theException);
    }
}
