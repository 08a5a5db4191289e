/*
 * Runs suspend blocks straight away on the calling thread, without going through a dispatcher,
 * using internal kotlinx.coroutines members that the suppressed visibility checks make reachable.
 * The first function runs a receiver lambda against any Continuation and sends the outcome to that
 * continuation. The two ScopeCoroutine variants run a block as the body of the scope coroutine.
 * They hand their caller either COROUTINE_SUSPENDED or the final value. Both settle the
 * coroutine's state through makeCompletingOnce, so they can also suspend because child coroutines
 * are still running.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ads

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.probeCoroutineCreated
import kotlinx.coroutines.internal.probeCoroutineResumed
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

/**
 * 不经调度，在当前线程中直接执行挂起代码块，结果交给 completion
 */
internal fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(receiver: R, completion: Continuation<T>) {
    // The completion passes through the creation probe, and from here on only the returned
    // continuation is used, so every resume below reaches the probed object.
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = actualCompletion.context
        // Thread-local context elements are installed only for the synchronous part of the run.
        // The finally block restores the previous values even when the block throws.
        val oldValue = updateThreadContext(context, null)
        try {
            probeCoroutineResumed(actualCompletion)
            startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // A throw during the synchronous part becomes a failure result instead of propagating. The
        // early return stops the success branch from resuming a second time.
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // A suspended block resumes actualCompletion by itself later, so only an immediate result is
    // delivered here and the completion is resumed exactly once.
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

/**
 * 不经调度地执行代码块；挂起或需等待子协程时返回 COROUTINE_SUSPENDED，否则返回结果或抛出异常
 */
internal fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturn(receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        // Passing this as the continuation makes the ScopeCoroutine the block's completion if the
        // block suspends.
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        // The exception is wrapped as a completed-exceptionally state, so it goes through
        // makeCompletingOnce like a normal result.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    // When children are still active, the caller suspends, and the final value arrives once the
    // last child finishes.
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    // A failed final state, whatever caused it, reaches the caller as the thrown cause.
    if (state is CompletedExceptionally) throw state.cause
    return state.unboxState()
}

/**
 * 同上，但忽略由本协程自身超时引发的取消，此时返回代码块本身的结果
 */
internal fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturnIgnoreTimeout(receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) {
        val cause = state.cause
        // Only a timeout raised for this very coroutine is ignored. Any other cause, including a
        // timeout that belongs to an outer coroutine, is rethrown.
        if (cause !is TimeoutCancellationException || cause.coroutine !== this) throw cause
        // When the timeout is ignored, the block's own outcome counts. For example, a block that
        // returned 5 just as its timer fired yields 5, while a block that threw still throws its
        // own exception.
        if (result is CompletedExceptionally) throw result.cause
        return result
    }
    return state.unboxState()
}
