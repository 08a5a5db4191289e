/*
 * Moshi adapter methods that each read one primitive value. A null token gives the empty value;
 * any other token goes to the reader's matching next method.
 */
package app.ads

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader

/**
 * A JSON null in a text, number or flag field is read as that type's empty value ("", 0, false),
 * so beans with non-null fields still parse when the server sends null.
 */
class DefaultValueAdapter {

    /**
     * Consumes the null when it finds one, so the reader moves past it. For example, {"n":null}
     * read into an Int field gives 0, and the reader is left after the null.
     */
    private fun isNull(reader: JsonReader): Boolean =
        (reader.peek() == JsonReader.Token.NULL).also { if (it) reader.nextNull<Unit>() }

    @FromJson
    fun stringFromJson(reader: JsonReader): String = if (isNull(reader)) "" else reader.nextString()

    @FromJson
    fun intFromJson(reader: JsonReader): Int = if (isNull(reader)) 0 else reader.nextInt()

    @FromJson
    fun longFromJson(reader: JsonReader): Long = if (isNull(reader)) 0L else reader.nextLong()

    @FromJson
    fun doubleFromJson(reader: JsonReader): Double = if (isNull(reader)) 0.0 else reader.nextDouble()

    @FromJson
    fun booleanFromJson(reader: JsonReader): Boolean = if (isNull(reader)) false else reader.nextBoolean()
}
