/*
 * Adds up the bytes of every file under both cache directories by recursion. It then formats the
 * total in the largest power-of-1024 unit that keeps the value at least one, rounded to two
 * places.
 */
package util

import android.content.Context
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The size of the app's cache folders (internal and external), as the settings screen shows it.
 */
object CacheSizeUtils {

    /** Below one kilobyte this is "0K", the text the settings screen treats as "no cache". */
    fun getTotalCacheSize(context: Context): String {
        val size = folderSize(context.cacheDir) + folderSize(context.externalCacheDir)
        return formatSize(size.toDouble())
    }

    private fun folderSize(file: File?): Long {
        if (file == null || !file.exists()) return 0
        if (file.isFile) return file.length()
        // A directory that can't be listed counts as zero bytes.
        return file.listFiles()?.sumOf { folderSize(it) } ?: 0
    }

    private fun formatSize(size: Double): String {
        val kiloByte = size / 1024
        if (kiloByte < 1) return "0K"
        val megaByte = kiloByte / 1024
        // For example, 1536 bytes gives 1.5 kilobytes, which is under one megabyte, so the result
        // is "1.50KB".
        if (megaByte < 1) return scaled(kiloByte) + "KB"
        val gigaByte = megaByte / 1024
        if (gigaByte < 1) return scaled(megaByte) + "MB"
        return scaled(gigaByte) + "GB"
    }

    /**
     * Going through toString keeps the double's short decimal form before the HALF_UP rounding to
     * two places.
     */
    private fun scaled(value: Double): String =
        BigDecimal(value.toString()).setScale(2, RoundingMode.HALF_UP).toPlainString()
}
