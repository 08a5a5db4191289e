package app.ads

import dagger.hilt.android.lifecycle.HiltViewModel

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
class RepositoryViewModel constructor(val repository: SearchRepository) : BaseViewModel() {

    companion object

    /**
     * Writes go through mutableFlow. Callers observe flow, a read-only view starting at null.
     */
    val mutableFlow = MutableStateFactory.create<Any?>(null)
    val flow: ReadOnlyState<Any?> = mutableFlow.asReadOnly()

    /**
     * Same pairing as above: mutableState is written, state is exposed read-only.
     */
    val mutableState = MutableStateFactory.create<Any?>(null)
    val state: ReadOnlyState<Any?> = mutableState.asReadOnly()
}
