/*
 * Hilt-injected view model that receives a DetailRepository and adds nothing else to
 * BaseViewModel.
 */
package app.ads

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import org.dradanix.ioliya.base.core.BaseViewModel

@HiltViewModel
class DetailViewModel @Inject constructor(
    private val repository: DetailRepository
) : BaseViewModel() {

}
