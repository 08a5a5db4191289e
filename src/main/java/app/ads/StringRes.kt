package app.ads

/** The string ids the code reads. */
object StringRes {
    @JvmField val sub_channel_code = com.dorvofen.xytx.film.R.string.sub_channel_code
}
