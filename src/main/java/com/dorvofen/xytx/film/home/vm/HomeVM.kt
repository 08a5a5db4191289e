package com.dorvofen.xytx.film.home.vm

import com.dorvofen.xytx.film.bean.HomeBannerEntity
import com.dorvofen.xytx.film.bean.HotSearchWordEntity
import com.dorvofen.xytx.film.bean.RefreshEntity
import com.dorvofen.xytx.film.home.repo.HomeRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.dradanix.ioliya.base.core.BaseViewModel

@HiltViewModel
class HomeVM @Inject constructor(
    private val homeRepo: HomeRepo
) : BaseViewModel() {

    private val stateMutable = MutableStateFlow(
        emptyList<HomeBannerEntity>()
    )

    private val state = stateMutable.asStateFlow()

    /**
     * Null until the first successful load, so collectors can tell "not loaded yet" apart from a
     * loaded null or empty list.
     */
    private val bannersMutable = MutableStateFlow<RefreshEntity<List<HomeBannerEntity>?>?>(null)

    /**

     * 获取首页广告栏

     */

    val banners = bannersMutable.asStateFlow()

    /**

     * 获取热搜词

     */

    private val hotSearchWordMutable =
        MutableStateFlow<RefreshEntity<List<HotSearchWordEntity>?>?>(null)

    val hotSearchWord =
        hotSearchWordMutable.asStateFlow()

     fun loadBanners() {
         // Only success writes the flow, so any other outcome keeps the last banners. Each
         // success stores a new entity stamped with the current time, so a reload returning an
         // equal list can still be told apart.
         launchForResult(
             "home_tab_info",
             homeRepo.banners(),
             success = {
                 val entity = RefreshEntity(System.currentTimeMillis(), it)
                 bannersMutable.value = entity
             }
         )

    }
    /**
     * Same rules as loadBanners, kept in its own flow.
     */
    fun loadHotSearchWord() {
        launchForResult(
            "hot_search_word",
            homeRepo.hotSearchWord(),
            success = {
                val entity = RefreshEntity(System.currentTimeMillis(), it)
                hotSearchWordMutable.value = entity
            }
        )
    }

    companion object
}
