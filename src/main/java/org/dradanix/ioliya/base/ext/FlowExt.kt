package org.dradanix.ioliya.base.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ads.O00O0OOO0O0OO0O0O00

/**
 * 新值到来时取消上一次尚未完成的 action
 */
fun<T> Flow<T>.collectLastWithLifecycle(
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    action: suspend (value: T) -> Unit
) {
    // Runs in the lifecycle's coroutine scope, so collection ends when the lifecycle is destroyed.
    // flowWithLifecycle stops upstream below minActiveState and restarts it when the state is
    // reached again.
    lifecycle.coroutineScope.launch {
        O00O0OOO0O0OO0O0O00.O000O0O00OOO0O0OOO0(
            this@collectLastWithLifecycle
                .flowWithLifecycle(lifecycle, minActiveState)
        )
            .collectLatest { action(it) }
    }
}

/**
 * Overload for a LifecycleOwner: launches in its lifecycleScope and checks minActiveState against
 * its lifecycle.
 */
fun <T> Flow<T>.collectLastWithLifecycle(
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    action: suspend (value: T) -> Unit
) {
    lifecycleOwner.lifecycleScope.launch {
        O00O0OOO0O0OO0O0O00.O000O0O00OOO0O0OOO0(
            this@collectLastWithLifecycle
                .flowWithLifecycle(lifecycleOwner.lifecycle, minActiveState)
        )
            .collectLatest { action(it) }
    }
}

fun <T> Flow<T>.collectStateWithLifecycle(
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    onEach: suspend (T) -> Unit
) {
    lifecycle.coroutineScope.launch {
        O00O0OOO0O0OO0O0O00.O000O0O00OOO0O0OOO0(
            this@collectStateWithLifecycle.flowWithLifecycle(lifecycle, minActiveState)
        ).collect { onEach(it) }
    }
}

fun <T> Flow<T>.collectWithLifecycle(
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    onEach: suspend (T) -> Unit
) {
    // Unlike collectStateWithLifecycle, the flow is collected directly without
    // O00O0OOO0O0OO0O0O00.O000O0O00OOO0O0OOO0.
    lifecycle.coroutineScope.launch {
        this@collectWithLifecycle.flowWithLifecycle(lifecycle, minActiveState)
            .collect { onEach(it) }
    }
}
