/*
 * Loads free content pages and ad information from the shared repository and exposes them as
 * read-only state flows. Each loader hands a repository call to launchForResult, whose success
 * callback writes into a private MutableStateFlow. Every flow holds null until its first
 * successful load, and the page and report results are stamped with the current time when they
 * arrive.
 */
package com.dorvofen.xytx.film.info.vm

import com.dorvofen.xytx.film.bean.FuliAdsInfoEntity
import com.dorvofen.xytx.film.bean.RefreshEntity
import com.dorvofen.xytx.film.bean.VipOnlyDataEntity
import com.dorvofen.xytx.film.me.repo.OtherShareRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.dradanix.ioliya.base.core.BaseViewModel

@HiltViewModel
class InformationVM @Inject constructor(private val repo : OtherShareRepo) : BaseViewModel() {

    /**
     * Holds only the latest page, so each load replaces the previous one rather than appending to
     * it.
     */
    private val freeData = MutableStateFlow<RefreshEntity<List<VipOnlyDataEntity>>?>(null)
    val freeDataLive = freeData.asStateFlow()

    private val fuliAds = MutableStateFlow<FuliAdsInfoEntity?>(null)
    val fuliAdsLive = fuliAds.asStateFlow()

    private val adReport = MutableStateFlow<RefreshEntity<FuliAdsInfoEntity>?>(null)
    private val adReportLive = adReport.asStateFlow()

    fun loadFreeData(key: String, page: Int, size: Int) {
        launchForResult("freeData", repo.fuliInfo(key, page, size)) {
            // Only the records list is kept from the result, and any other fields of the response
            // are dropped.
            freeData.value = RefreshEntity(time = System.currentTimeMillis(), data = it.records)
        }
    }

    fun loadFuliAds() {
        launchForResult("fuliAds", repo.fuliAdsInfo()) {
            fuliAds.value = it
        }
    }

    fun reportAdCount(adsId: String) {
        // Reports this ad with a fixed "reward" behaviour, so the caller supplies only the ad
        // code.
        val params = mapOf(
            "adCode" to adsId,
            "adBehavior" to "reward"
        )
        launchForResult("", repo.reportFuliAdsInfo(params)) {
            adReport.value = RefreshEntity(time = System.currentTimeMillis(), data = it)
        }
    }
}
