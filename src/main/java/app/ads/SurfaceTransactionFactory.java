/*
 * Returns a new SurfaceControl.Transaction from a single static call.
 */
package app.ads;

import android.view.SurfaceControl;

public abstract class SurfaceTransactionFactory {

    public static SurfaceControl.Transaction createTransaction() {
        return new SurfaceControl.Transaction();
    }
}
