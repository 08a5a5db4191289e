package com.dorvofen.xytx.film.bean

/**
 * Both counts default to 0, so a bare instance already has currentCount >= totalCount.
 */
data class FuliAdsInfoEntity(
    val currentCount: Int = 0,
    val totalCount: Int = 0
)
