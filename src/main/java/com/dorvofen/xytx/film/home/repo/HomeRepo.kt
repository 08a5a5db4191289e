/*
 * Supplies home-screen banners and hot search words as flows, each wrapping one FilmApi call in
 * the inherited handResForResponse helper.
 */
package com.dorvofen.xytx.film.home.repo

import app.ads.ApiResult
import app.ads.FilmApi
import com.google.gson.Gson
import com.dorvofen.xytx.film.bean.HomeBannerEntity
import com.dorvofen.xytx.film.bean.HotSearchWordEntity
import kotlinx.coroutines.flow.Flow
import org.dradanix.ioliya.base.core.BaseRepository

class HomeRepo(private val api: FilmApi, private val gson: Gson) : BaseRepository() {

    fun banners(): Flow<ApiResult<List<HomeBannerEntity>>> {
        return handResForResponse {
            api.getHomeBanners()
        }
    }

    fun hotSearchWord(): Flow<ApiResult<List<HotSearchWordEntity>>> {
        // The hot search words come from the getVipSearchWords call.
        return handResForResponse {
            api.getVipSearchWords()
        }
    }
}
