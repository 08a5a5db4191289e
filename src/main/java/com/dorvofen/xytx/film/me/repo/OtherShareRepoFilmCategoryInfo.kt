/*
 * Calls getHomeTabs once and emits one ApiResult to the collector: Success with the tab list when
 * the code is 200, otherwise Error with the response code and message, where a null message
 * becomes empty.
 */
package com.dorvofen.xytx.film.me.repo

import app.ads.AdLogger
import app.ads.ApiResult
import app.ads.FilmApi
import com.dorvofen.xytx.film.bean.HomeTabInfoEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * 其他
 */


//电影分类列表
suspend fun FlowCollector<ApiResult<List<HomeTabInfoEntity>>>.filmCategoryInfo(api: FilmApi) {
    val response = api.getHomeTabs()
    AdLogger.d("handResForResponse","code=${response.code}, msg=${response.msg}")
    if (response.code == 200) {
        // Null data becomes an empty list, so Success never carries null.
        val list = response.data as List<HomeTabInfoEntity>? ?: emptyList()
        emit(ApiResult.Success(data = list))
    } else {
        emit(ApiResult.Error(code = response.code, msg = response.msg ?: ""))
    }

}
