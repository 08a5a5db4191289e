package app.ads

import com.bumptech.glide.load.engine.GlideException

/**
 * Image loading progress observer interface.
 *
 * Provides a callback mechanism for receiving progress updates during image download.
 */
interface ImageProgressListener {

    /**
     * Callback invoked when image loading progress updates.
     *
     * @param imageUrl Target image URL
     * @param bytesRead Number of bytes read so far
     * @param totalBytes Total number of bytes
     * @param done Whether the loading has completed
     * @param e Exception information (if the loading failed)
     */
    fun onImageProgress(imageUrl: String, bytesRead: Long, totalBytes: Long, done: Boolean, e: GlideException?)
}
