/*
 * Describes one data item with three numbered source type and URL pairs, a sort order and a view
 * count, every field defaulting to empty or zero.
 */
package com.dorvofen.xytx.film.bean

data class VipOnlyDataEntity(
    val dataDesc: String = "",
    val dataName: String = "",
    val dataSize: String = "",
    val dataType: Int = 0,
    val id: Int = 0,
    val imageUrl: String = "",
    val sortOrder: Int = 0,
    val sourceType01: String = "",
    val sourceType02: String = "",
    val sourceType03: String = "",
    val sourceUrl01: String = "",
    val sourceUrl02: String = "",
    val sourceUrl03: String = "",
    val totalViews: Int = 0,
)
