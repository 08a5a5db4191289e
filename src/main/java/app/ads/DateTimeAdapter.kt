/*
 * A Moshi adapter pair that turns a Date into the server's date-time text and back.
 */
package app.ads

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Reads and writes dates as the server writes its times: "yyyy-MM-dd HH:mm:ss".
 */
class DateTimeAdapter {

    /**
     * Makes a fresh formatter on each call, since SimpleDateFormat is not thread-safe; it uses the
     * default time zone.
     */
    private fun format() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)

    @ToJson
    fun toJson(date: Date): String = format().format(date)

    @FromJson
    fun fromJson(text: String): Date = format().parse(text)!!
}
