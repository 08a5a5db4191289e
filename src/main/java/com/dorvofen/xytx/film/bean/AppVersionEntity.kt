package com.dorvofen.xytx.film.bean

/**
 * Every field has a default; a forceFlag other than 0 means a forced update.
 */
data class AppVersionEntity(
    val versionCode: Int = 0,
    val versionName: String = "",
    val versionDesc: String = "",
    val forceFlag: Int = 0,
    val hotUpdateUrl: String = ""
)
