/*
 * Adds Lifecycle extensions: one registers a lambda as an event observer, one lazily creates a
 * single shared coroutine scope for the lifecycle, and one turns lifecycle events into a Flow
 * collected on the main dispatcher.
 */
@file:JvmName("LifecycleKt")

package androidx.lifecycle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

/**
 * Returns the new observer, which the lambda also receives, so the lambda can remove itself.
 */
fun Lifecycle.addObserver(action: (observer: LifecycleObserver, owner: LifecycleOwner, event: Lifecycle.Event) -> Unit): LifecycleObserver = object :
    LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        action.invoke(this, source, event)
    }
}.also(this::addObserver)

val Lifecycle.coroutineScope: LifecycleCoroutineScope
    get() {
        while (true) {
            val existing = internalScopeRef.get() as LifecycleCoroutineScopeImpl?
            if (existing != null) {
                return existing
            }
            // 不存在 创建
            val newScope = LifecycleCoroutineScopeImpl(this, SupervisorJob() + Dispatchers.Main.immediate)
            // Only the caller that wins this compareAndSet registers its scope; a losing caller
            // loops and returns the winner's scope.
            if (internalScopeRef.compareAndSet(null, newScope)) {
                newScope.register()
                return newScope
            }
        }
    }

val Lifecycle.eventFlow: Flow<Lifecycle.Event>
    get() = callbackFlow<Lifecycle.Event> {
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                trySend(event)
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // 关闭
                    close()
                }
            }
        }
        // 执行
        this@eventFlow.addObserver(observer)

        // Runs when the channel closes, whether by ON_DESTROY or by the collector cancelling, and
        // removes the observer.
        awaitClose {
            this@eventFlow.removeObserver(observer)
        }
    }.flowOn(Dispatchers.Main.immediate)
