/*
 * Loads category channel info and paged category films for observers through read-only state
 * flows. Each load method asks CategoryRepo for a request and passes it with a string key to
 * BaseViewModel's launchForResult. The result callback then writes the value into a private
 * mutable flow.
 */
package com.dorvofen.xytx.film.category.vm

import com.dorvofen.xytx.film.bean.CategoryChannelEntity
import com.dorvofen.xytx.film.bean.CategoryFilmEntity
import com.dorvofen.xytx.film.bean.PageEntity
import com.dorvofen.xytx.film.bean.RefreshEntity
import com.dorvofen.xytx.film.category.repo.CategoryRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.dradanix.ioliya.base.core.BaseViewModel

@HiltViewModel
class CategoryVM @Inject constructor(private val repository: CategoryRepo) : BaseViewModel() {

    /**
     * Stays null until a loadChannelInfo result arrives, so observers must handle the null case.
     */
    private val channelMutable: MutableStateFlow<CategoryChannelEntity?> = MutableStateFlow(null)
    val channel: StateFlow<CategoryChannelEntity?> = channelMutable.asStateFlow()

    /**
     * Starts with timestamp 0 and an empty list, so observers see an empty page before the first
     * load completes.
     */
    private val filmMutable: MutableStateFlow<RefreshEntity<List<CategoryFilmEntity>?>> =
        MutableStateFlow(RefreshEntity(0L, listOf()))
    val film: StateFlow<RefreshEntity<List<CategoryFilmEntity>?>> = filmMutable.asStateFlow()

    fun loadChannelInfo() {
        launchForResult("category_channel_info", repository.getFilmChannelInfo()) { it: CategoryChannelEntity ->
            channelMutable.value = it
        }
    }

    fun loadCategoryFilm(
        pageNo: Int,
        pageSize: Int,
        tabId: String,
        mediaClass: String,
        regionId: String,
        yearId: String,
    ) {
        // The repository receives these keys, and pageNo goes through unchanged.
        val params: Map<String, Any> = mapOf(
            "page" to pageNo,
            "size" to pageSize,
            "tab" to tabId,
            "mediaClass" to mediaClass,
            "region" to regionId,
            "year" to yearId
        )
        // Each result replaces the previous list rather than appending to it.
        launchForResult("category_film_content", repository.getFilm(params)) { it: PageEntity<CategoryFilmEntity> ->
            // Stamp the records with the current time so observers see every refresh as a new value
            filmMutable.value = RefreshEntity(System.currentTimeMillis(), it.records)
        }
    }
}
