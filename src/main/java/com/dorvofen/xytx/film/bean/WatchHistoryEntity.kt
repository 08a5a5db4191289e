/*
 * Holds one watch-history record with video identity, links, title and playback counters; only
 * sourceId lacks a default and must always be passed.
 */
package com.dorvofen.xytx.film.bean

data class WatchHistoryEntity(
    val finished: Int=0,
    val id: String="",
    val imgUrl: String="",
    val playDuration: Int=0,
    val playPosition: Int=0,
    val playTime: String="",
    val videoId: String="",
    val videoTitle: String="",
    val videoUrl: String="",
    val aggregate: String="",
    val actors: String="",
    val sourceId: String
)
