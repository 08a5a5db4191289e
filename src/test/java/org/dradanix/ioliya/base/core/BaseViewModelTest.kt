/*
 * Drives BaseViewModel.launchForResult and BaseRepository.handResString under Robolectric and
 * checks what reaches the screen. Each view-model case starts collecting getResults on the main
 * dispatcher and launches one request as a flow of ApiResult. It then drains the main Looper and
 * reads back the StateEvents and any data handed to the callback. Success, a server error code, a
 * thrown exception and a missing network each give a distinct outcome. The repository case checks
 * that a thrown exception becomes ApiResult.Exception.
 */
package org.dradanix.ioliya.base.core

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.ads.ApiResult
import app.ads.NetworkMonitor
import app.ads.StateEvent
import com.dorvofen.xytx.film.TestEnv
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {

    private val viewModel = object : BaseViewModel() {}

    @Before
    fun validatedNetwork() {
        // Every test starts from a validated network registered with NetworkMonitor, so
        // launchForResult gets past its connectivity check unless a test turns the connection off
        // itself.
        TestEnv.validatedNetwork()
        NetworkMonitor.INSTANCE.register(RuntimeEnvironment.getApplication())
    }

    /** Runs one request through launchForResult and returns what the screen was told. */
    private fun <T> run(result: Flow<ApiResult<T>>, received: MutableList<T>): List<StateEvent> {
        val events = mutableListOf<StateEvent>()
        // Main.immediate starts the collector at once on the main thread, so it is already
        // subscribed to getResults before launchForResult begins emitting.
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { viewModel.getResults().collect { events += it } }
        viewModel.launchForResult("tag", result) { received += it }
        // Lets all work posted to the main Looper finish before the scope is cancelled and
        // collection stops.
        shadowOf(Looper.getMainLooper()).idle()
        scope.cancel()
        return events
    }

    @Test
    fun successHandsTheDataOnAndEndsWithoutError() {
        val received = mutableListOf<String>()
        val events = run(flowOf(ApiResult.Success("films")), received)
        assertEquals(listOf("films"), received)
        assertTrue(events.none { it is StateEvent.Error })
        // A trailing Loading(false) shows that the request ran to completion.
        assertEquals(false, (events.last() as StateEvent.Loading).loading)
    }

    @Test
    fun serverErrorCodeReachesTheScreenAsStateEventError() {
        val received = mutableListOf<String>()
        val events = run(flowOf(ApiResult.Error(500, "server down")), received)
        val error = events.filterIsInstance<StateEvent.Error>().single()
        assertEquals(500, error.code)
        assertEquals("server down", error.message)
        assertEquals("tag", error.action)
        assertTrue(received.isEmpty())
        assertEquals(true, (events.last() as StateEvent.Loading).loading)
    }

    @Test
    fun thrownExceptionIsMappedToStateEventError() {
        val received = mutableListOf<String>()
        // The flow throws only when it is collected, so the exception is raised inside
        // launchForResult and not while the flow is being built.
        val failing: Flow<ApiResult<String>> = flow { throw java.net.SocketTimeoutException() }
        val error = run(failing, received).filterIsInstance<StateEvent.Error>().single()
        assertEquals(common.ApiError.TIMEOUT_ERROR.code, error.code)
    }

    @Test
    fun withoutNetworkNothingIsRequested() {
        NetworkMonitor.setConnected(false)
        var requested = false
        // The flow body sets requested only when it runs, so false afterwards shows the flow was
        // never collected while the connection was down.
        val events = run(flow<ApiResult<String>> { requested = true }, mutableListOf())
        assertEquals(false, requested)
        assertEquals(common.ApiError.NETWORK_ERROR.code, events.filterIsInstance<StateEvent.Error>().single().code)
    }

    @Test
    fun repositoryTurnsAFailureIntoApiResultException() = runBlocking {
        val repository = object : BaseRepository() {}
        // handResString has to catch the UnknownHostException thrown by the block and emit it as
        // one ApiResult.Exception; otherwise it would escape toList and fail the test.
        val results = repository.handResString { throw java.net.UnknownHostException() }.toList()
        val error = results.single() as ApiResult.Exception
        assertTrue(error.throwable is java.net.UnknownHostException)
    }
}
