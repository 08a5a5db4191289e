/*
 * Keeps the gate's values as ParamMap entries, and every getter reads them again on each access.
 * save and clear touch only the four server values. markFinished and skipFrontMatter own the
 * finished count and the first-finish time, and skipFrontMatter also resets both once the span of
 * days has passed.
 */
package common

import app.ads.ParamMap
import com.google.gson.Gson

/**
 * The front-matter gate, kept in ParamMap: from auth/before (saved by StartVM on each launch) the
 * reward ads to watch per round (count), the rounds to watch and the days they span, the images
 * as JSON; and the rounds the user has finished. The launcher asks whether to skip
 * FrontMatterActivity, which reads the count and images and marks each round it finishes.
 */
object FrontMatterStore {
    private const val KEY_COUNT = "front_matter_count"
    private const val KEY_DAYS = "front_matter_days"
    private const val KEY_ROUNDS = "front_matter_rounds"
    private const val KEY_IMAGES = "front_matter_images"
    private const val KEY_FINISHED = "front_matter_finished_rounds"
    private const val KEY_FIRST_FINISHED_AT = "front_matter_first_finished_at"

    /**
     * Reads 0 when never saved or after clear, which makes skipFrontMatter return true.
     */
    val count: Int get() = ParamMap.getInt(KEY_COUNT, 0)

    val days: Int get() = ParamMap.getInt(KEY_DAYS, 0)

    val rounds: Int get() = ParamMap.getInt(KEY_ROUNDS, 0)

    /** The images as a JSON list of URLs; "" when none are stored. */
    val imagesJson: String get() = ParamMap.getString(KEY_IMAGES, "") ?: ""

    fun save(count: Int, days: Int, rounds: Int, listImg: List<String>, gson: Gson) {
        ParamMap[KEY_COUNT] = count
        ParamMap[KEY_DAYS] = days
        ParamMap[KEY_ROUNDS] = rounds
        // Stored as the Gson JSON text of the list, for example ["a.png"], which readers must
        // parse back into a list.
        ParamMap[KEY_IMAGES] = gson.toJson(listImg)
    }

    /** Drops the server's values (the finished rounds stay), so no ad count is left to watch. */
    fun clear() {
        ParamMap[KEY_COUNT] = null
        ParamMap[KEY_DAYS] = null
        ParamMap[KEY_ROUNDS] = null
        ParamMap[KEY_IMAGES] = null
    }

    /** One round watched to its count; the first one starts the span of days. */
    fun markFinished() {
        // Only the first round since the last reset sets the start time, so later rounds do not
        // extend the span.
        if (ParamMap.getLong(KEY_FIRST_FINISHED_AT, 0L) == 0L) {
            ParamMap[KEY_FIRST_FINISHED_AT] = System.currentTimeMillis()
        }
        ParamMap[KEY_FINISHED] = ParamMap.getInt(KEY_FINISHED, 0) + 1
    }

    /**
     * Skip when there is no ad count, or when the rounds are all finished. Once `days` days have
     * passed since the first finished round, the finished rounds count from 0 again (days 0: never).
     */
    fun skipFrontMatter(): Boolean {
        if (count <= 0) return true
        val firstFinishedAt = ParamMap.getLong(KEY_FIRST_FINISHED_AT, 0L)
        // For example, with days 2 and a first round finished 49 hours ago, 49h ≥ 48h, so both
        // counters reset and the rounds must be watched again.
        if (days > 0 && firstFinishedAt > 0L &&
            System.currentTimeMillis() - firstFinishedAt >= days * 24L * 60L * 60L * 1000L
        ) {
            ParamMap[KEY_FINISHED] = 0
            ParamMap[KEY_FIRST_FINISHED_AT] = 0L
        }
        // With a count set and rounds 0, 0 ≥ 0 skips at once; with rounds 3 and 2 finished, the
        // front matter is shown.
        return ParamMap.getInt(KEY_FINISHED, 0) >= rounds
    }
}
