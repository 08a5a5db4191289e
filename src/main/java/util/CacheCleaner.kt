/*
 * Deletes everything inside the internal and external cache directories but keeps the directories
 * themselves. A null external directory or an unlistable folder is skipped by the null-safe calls.
 */
package util

import android.content.Context
import java.io.File

/**
 * Empties the app's cache folders (internal and external), the ones CacheSizeUtils measures.
 */
object CacheCleaner {

    fun clear(context: Context) {
        deleteContents(context.cacheDir)
        deleteContents(context.externalCacheDir)
    }

    private fun deleteContents(dir: File?) {
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }
}
