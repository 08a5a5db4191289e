package org.dradanix.ioliya.base.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.AdLogger
import app.ads.ApiResult
import app.ads.ErrorMapper
import app.ads.NetworkMonitor
import app.ads.StateEvent
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.dradanix.ioliya.base.net.exception.ResponseThrowable
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlin.random.Random

/**
 * Base ViewModel providing unified request handling and error emission mechanisms.
 */
abstract class BaseViewModel : ViewModel() {

    /**
     * No replay, so a collector that subscribes late misses earlier events. With 16 buffered slots
     * and DROP_OLDEST, emit never suspends and the oldest events are dropped once a slow collector
     * falls behind.
     */
    private val mutableResults: MutableSharedFlow<StateEvent> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val results: SharedFlow<StateEvent> = mutableResults.asSharedFlow()

    /**
     * Executes a request and awaits the successful data object.
     * Throws a ResponseThrowable if the ApiResult is Error and rethrows the wrapped throwable if it is Exception.
     */
    private suspend fun <T> awaitObject(tag: String, responseFlow: Flow<ApiResult<T>>): T {
        // Check network before starting request
        if (!NetworkMonitor.isNetworkAvailable()) {
            val error = ErrorMapper.map(UnknownHostException())
            mutableResults.emit(
                StateEvent.Error(
                    error.code,
                    error.errMsg + ":${Random.nextInt(1000) + 1}",
                    tag
                )
            )
            // Loading(true) marks a failed end, matching the flag emitted from finally.
            mutableResults.emit(StateEvent.Loading(true, tag))
            throw error
        }

        var failed = false
        try {
            return responseFlow.map { result ->
                when (result) {
                    is ApiResult.Success -> result.data
                    is ApiResult.Error -> throw ResponseThrowable(result.code, result.msg)
                    is ApiResult.Exception -> throw result.throwable
                }
            }.first()
        } catch (e: CancellationException) {
            // Cancellation emits no Error and leaves failed false.
            throw e
        } catch (e: Throwable) {
            // Set before emitting so the finally block reports Loading(true).
            failed = true
            val error = ErrorMapper.map(e)
            mutableResults.emit(
                StateEvent.Error(
                    error.code,
                    error.errMsg + ":${Random.nextInt(1000) + 1}",
                    tag
                )
            )
            throw e
        } finally {
            // Always report the end of the request, flagged with whether it failed
            mutableResults.emit(StateEvent.Loading(failed, tag))
        }
    }

    /**
     * Executes a request and awaits the successful data object, returning null on failure.
     * Cancellation is rethrown; other failures are logged.
     */
    suspend fun <T> awaitObjectOrNull(tag: String, responseFlow: Flow<ApiResult<T>>): T? {
        // runCatching also catches cancellation, so onFailure rethrows it to keep the coroutine
        // cancellable.
        return runCatching {
            awaitObject(tag, responseFlow)
        }.onFailure { throwable ->
            if (throwable is CancellationException) {
                throw throwable
            }
            throwable.printStackTrace()
            AdLogger.e("awaitObjectOrNull", "Request failed: ${throwable.message}")
        }.getOrNull()
    }

    /**
     * Executes a raw flow; automatically emits the Loading/Error state.
     */
    private suspend fun <T> execute(
        tag: String?,
        responseFlow: Flow<T>,
        success: suspend (T) -> Unit
    ) {
        // Check network before starting request
        if (!NetworkMonitor.isNetworkAvailable()) {
            val error = ErrorMapper.map(UnknownHostException())
            mutableResults.emit(
                StateEvent.Error(
                    error.code,
                    error.errMsg + ":${Random.nextInt(1000) + 1}",
                    tag
                )
            )
            mutableResults.emit(StateEvent.Loading(true, tag))
            // Returns without calling success or throwing; the caller only sees the emitted
            // events.
            return
        }

        // Emitted before collecting, once the network check has passed.
        mutableResults.emit(StateEvent.Completed(true, 0, tag))
        try {
            // success runs for every emitted value, unlike awaitObject, which takes only the
            // first.
            responseFlow.collect { success(it) }
            // The screen hears of a finished request on the bus under its tag (the launcher
            // records the day of its launcher_init_app).
            mutableResults.emit(StateEvent.Bus(tag))
            mutableResults.emit(StateEvent.Loading(false, tag))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            e.printStackTrace()
            e.fillInStackTrace()
            val error = ErrorMapper.map(e)
            AdLogger.e("exception", "${error.code}---${error.errMsg}---${e.message}--${e.cause}--$e")
            // This message gets no random suffix.
            mutableResults.emit(StateEvent.Error(error.code, error.errMsg, tag))
            mutableResults.emit(StateEvent.Loading(true, tag))
        }
    }

    fun getResults(): SharedFlow<StateEvent> = results

    fun <T> launchForResult(
        tag: String?,
        responseFlow: Flow<ApiResult<T>>,
        success: suspend (T) -> Unit
    ) {
        viewModelScope.launch {
            // Errors are thrown inside the flow so the catch in execute maps and reports them.
            val mapped = responseFlow.map { result ->
                when (result) {
                    is ApiResult.Success -> result.data
                    is ApiResult.Error -> throw ResponseThrowable(result.code, result.msg)
                    is ApiResult.Exception -> throw result.throwable
                }
            }
            execute(tag, mapped, success)
        }
    }
}
