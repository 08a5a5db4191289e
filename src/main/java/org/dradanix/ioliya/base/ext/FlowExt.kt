/*
 * Collects a flow from a coroutine in the lifecycle's scope, and collects the upstream only while
 * the lifecycle is at least minActiveState (STARTED by default). Below that state upstream
 * collection stops, and it starts again when the state returns. The variants differ in whether
 * equal consecutive values are dropped and whether a new value cancels the running action.
 */
package org.dradanix.ioliya.base.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * 新值到来时取消上一次尚未完成的 action
 */
fun<T> Flow<T>.collectLastWithLifecycle(
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    action: suspend (value: T) -> Unit
) {
    lifecycle.coroutineScope.launch {
        // Because distinctUntilChanged sits after flowWithLifecycle, it keeps its last value
        // across restarts, so a value replayed on resume that equals the last one is dropped.
        this@collectLastWithLifecycle
            .flowWithLifecycle(lifecycle, minActiveState)
            .distinctUntilChanged()
            .collectLatest { action(it) }
    }
}

/**
 * Same chain as the Lifecycle overload, launched in the owner's lifecycleScope.
 */
fun <T> Flow<T>.collectLastWithLifecycle(
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    action: suspend (value: T) -> Unit
) {
    lifecycleOwner.lifecycleScope.launch {
        this@collectLastWithLifecycle
            .flowWithLifecycle(lifecycleOwner.lifecycle, minActiveState)
            .distinctUntilChanged()
            .collectLatest { action(it) }
    }
}

/**
 * Plain collect runs each action to completion before the next one, so emissions 1, 1, 2 give
 * onEach(1), then onEach(2).
 */
fun <T> Flow<T>.collectStateWithLifecycle(
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    onEach: suspend (T) -> Unit
) {
    lifecycle.coroutineScope.launch {
        this@collectStateWithLifecycle.flowWithLifecycle(lifecycle, minActiveState)
            .distinctUntilChanged().collect { onEach(it) }
    }
}

fun <T> Flow<T>.collectWithLifecycle(
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    onEach: suspend (T) -> Unit
) {
    // Unlike collectStateWithLifecycle, the flow is collected directly without
    // distinctUntilChanged.
    lifecycle.coroutineScope.launch {
        this@collectWithLifecycle.flowWithLifecycle(lifecycle, minActiveState)
            .collect { onEach(it) }
    }
}
