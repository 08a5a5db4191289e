/*
 * Holds one episode's label, number, URL and a selection flag that can change.
 */
package com.dorvofen.xytx.film.bean

data class VideoEpisodeEntity(
    val number: String = "",
    var episode: Int = 0,
    val url: String = "",
    var checked: Boolean = false
) {
    /**
     * True only when episode is -1, which marks the "more" entry.
     */
    fun isMore():Boolean{
        return episode == -1
    }
}
