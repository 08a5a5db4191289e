package app.ads

import com.dorvofen.xytx.film.search.repo.SearchRepo

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import org.dradanix.ioliya.base.core.BaseViewModel

/**
 * <h3 style="color:#000000;">Repository ViewModel</h3>
 *
 * <p style="color:#000000;">
 * Holds a repository and two states, each exposed as a read-only view of a
 * mutable state that starts out as null.
 * </p>
 */
@HiltViewModel
class RepositoryViewModel @Inject constructor(val repository: SearchRepo) : BaseViewModel() {

    companion object

    /**
     * Writes go through mutableFlow. Callers observe flow, a read-only view starting at null.
     */
    val mutableFlow = MutableStateFlow<Any?>(null)
    val flow: StateFlow<Any?> = mutableFlow.asStateFlow()

    /**
     * Same pairing as above: mutableState is written, state is exposed read-only.
     */
    val mutableState = MutableStateFlow<Any?>(null)
    val state: StateFlow<Any?> = mutableState.asStateFlow()
}
