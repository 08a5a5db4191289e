package app.ads

import java.io.File

/**
 * <h3 style="color:#000000;">Callback interface for APK download lifecycle and progress events.</h3>
 *
 * <p style="color:#000000;">
 * Provides a unified abstraction for monitoring download start, progress updates,
 * completion, failure, and cancellation events in an APK download process.
 * </p>
 *
 */
interface ApkDownloadCallback {

    /**
     * <h3 style="color:#000000;">Called when the download process starts.</h3>
     *
     * <p style="color:#000000;">
     * Invoked at the beginning of the download lifecycle.
     * </p>
     */
    fun start()

    /**
     * <h3 style="color:#000000;">Called when download progress updates.</h3>
     *
     * <p style="color:#000000;">
     * Reports incremental progress of the download operation.
     * </p>
     *
     * @param max Maximum progress value
     * @param progress Current downloaded progress value
     */
    fun onProgress(max: Int, progress: Int)

    /**
     * <h3 style="color:#000000;">Called when the download completes successfully.</h3>
     *
     * <p style="color:#000000;">
     * Delivers the downloaded APK file reference upon completion.
     * </p>
     *
     * @param file Downloaded APK file
     */
    fun onDownloaded(file: File)

    /**
     * <h3 style="color:#000000;">Called when an error occurs during download.</h3>
     *
     * <p style="color:#000000;">
     * Reports exceptions that occurred during the download process.
     * </p>
     *
     * @param e Throwable representing the error cause
     */
    fun onError(e: Throwable)

    /**
     * <h3 style="color:#000000;">Called when the download process is cancelled.</h3>
     *
     * <p style="color:#000000;">
     * Invoked when the download operation is explicitly stopped or aborted.
     * </p>
     */
    fun cancel()

}
