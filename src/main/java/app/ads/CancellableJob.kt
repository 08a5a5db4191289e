package app.ads

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

/**
 * <h3 style="color:#000000;">Job with access to its cancellation cause.</h3>
 *
 * <p style="color:#000000;">
 * Extends the coroutine job type with a method that provides the cancellation exception.
 * </p>
 */
interface CancellableJob : Job {

    /**
     * <h3 style="color:#000000;">Creates cancellation exception.</h3>
     *
     * <p style="color:#000000;">
     * Produces a CancellationException instance representing
     * cancellation state of the job.
     * </p>
     *
     * @return cancellation exception instance
     */
    fun createCancellation(): CancellationException
}
