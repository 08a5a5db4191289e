/*
 * Ad source contract that takes an AdCallback listener and loads from an AdConfig.
 */
package app.ads

// ========== 广告接口 ==========
interface AdProvider {
    fun setListener(listener: AdCallback)
    fun load(config: AdConfig)
}
