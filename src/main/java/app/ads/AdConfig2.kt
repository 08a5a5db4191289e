/*
 * Each ad id is a delegated property with its own Param. The Param holds an in-memory value that,
 * once set, wins over the stored ParamMap entry under the same key.
 */
package app.ads

import kotlin.reflect.KProperty

/**
 * The ad ids. StartVM sets them from the server's advert answer and saves them under these
 * ParamMap keys when the app id changed; until it has set them in this process, each is read back
 * from ParamMap, so the ids of an earlier launch survive a restart (and read empty once a risk user's
 * keys are blanked).
 */
object AdConfig2 {
    /** ParamMap key of the cached Shumei device id (sent as smDeviceId, reported as shumengId). */
    const val boxIdKey = "sm_device_id"

    var takuAppId by Param("TAKU_APP_ID")
    var takuAppKey by Param("TAKU_APP_KEY")
    var splash_ad_placement_id by Param("SPLASH_AD_PLACEMENT_ID")
    var banner_ad_placement_id by Param("BANNER_AD_PLACEMENT_ID")
    var native_ad_placement_id by Param("NATIVE_AD_PLACEMENT_ID")
    var insert_ad_placement_id by Param("INSERT_AD_PLACEMENT_ID")
    var reward_ad_placement_id by Param("REWARD_AD_PLACEMENT_ID")

    private class Param(private val key: String) {
        private var value: String? = null

        // Reads ParamMap on every call until a value is set, and turns a missing key or a null
        // answer into an empty string.
        operator fun getValue(thisRef: Any?, property: KProperty<*>): String =
            value ?: ParamMap.getString(key, "") ?: ""

        // Only the in-memory value changes and nothing is written to ParamMap here. Once set, even
        // to an empty string, the stored key is no longer read in this process.
        operator fun setValue(thisRef: Any?, property: KProperty<*>, newValue: String) {
            value = newValue
        }
    }
}
