package app.ads

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The step the lifecycle collectors put between a flow and its collector: a value equal to the one
 * just delivered is not delivered again.
 */
object O00O0OOO0O0OO0O0O00 {
    fun <T> O000O0O00OOO0O0OOO0(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
}
