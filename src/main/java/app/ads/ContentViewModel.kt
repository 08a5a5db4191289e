/*
 * Hilt-injected view model that keeps page state in a private MutableStateFlow, null until set,
 * and publishes a read-only view of it as events.
 */
package app.ads

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import org.dradanix.ioliya.base.core.BaseViewModel

@HiltViewModel
class ContentViewModel @Inject constructor(
    private val repository: ContentRepository
) : BaseViewModel() {

    // 私有页面状态：仅 ViewModel 内部可修改
    private val _state = MutableStateFlow<ContentPageState?>(null)

    // 对外暴露只读状态：只能订阅，不能修改
    val events: ReadOnlyState<ContentPageState?> = _state.asReadOnly()
    
}
