/*
 * Base activity that observes the view model's StateEvent stream under the activity lifecycle and
 * routes each kind of event to an overridable hook. It also tracks network availability while the
 * activity is started. Loading, Error and Completed pass through private observe methods before
 * reaching onLoading, onError and onCompleted, while Bus and Message go straight to their hooks.
 * networkListener is added in onStart and removed in onStop, so network callbacks arrive only
 * between those two calls.
 */
package org.dradanix.ioliya.base.core

import androidx.viewbinding.ViewBinding
import app.ads.AdLogger
import app.ads.NetworkMonitor
import app.ads.StateEvent
import org.dradanix.ioliya.base.ext.collectLastWithLifecycle

abstract class BaseVMActivity<VM : BaseViewModel, V : ViewBinding> : BaseActivity<V>() {


    /**
     * Held in one field so that removeConnectionListener receives the same object that
     * addConnectionListener was given.
     */
    private val networkListener: (Boolean) -> Unit = this::onNetworkChanged

    /**
     * Read in initViewModel, so it must be usable by the time that runs.
     */
    abstract val viewModel: VM

    override fun initViewModel() {
        super.initViewModel()

        viewModel.getResults().collectLastWithLifecycle(lifecycle) { event ->
            if (event is StateEvent.Event) onEvent(event)
            // There is no else branch, so any other event type gets only the onEvent call.
            when (event) {
                is StateEvent.Loading -> observeLoading(event)
                is StateEvent.Error -> observeError(event)
                is StateEvent.Completed -> observeCompleted(event)
                is StateEvent.Bus -> onBusEvent(event)
                is StateEvent.Message -> onStateEvent(event)
            }
        }
    }

    /** Every event, before its own hook below. */
    protected open fun onEvent(event: StateEvent.Event) {}

    protected open fun onBusEvent(event: StateEvent.Bus) {}

    protected open fun onStateEvent(value: StateEvent.Message) {}

    /**
     * The default only logs; overrides that still want this log must call super.
     */
    protected open fun onLoading(state: StateEvent.Loading) {
        AdLogger.log("observer", "loading=${state.loading}, tag=${state.tag}")
    }

    private fun observeLoading(state: StateEvent.Loading) {
        // A Loading event is logged here and again by the default onLoading.
        AdLogger.log("BaseVMActivity observer", "loading=${state.loading}, tag=${state.tag}")
        onLoading(state)
    }


    private fun observeError(error: StateEvent.Error) {
        onError(error)
    }

    private fun handleError(error: StateEvent.Error) {
        error.code
    }

    /**
     * The default logs the code, message and tag, then hands the event to handleError.
     */
    protected open fun onError(error: StateEvent.Error) {
        AdLogger.log("observer", "onError=${error.code}---${error.message},---tag=${error.tag}")
        handleError(error)
    }


    private fun observeCompleted(completed: StateEvent.Completed) {
        onCompleted(completed)
    }

    protected open fun onCompleted(completed: StateEvent.Completed) {
        AdLogger.log("observer", "completed hasError=${completed.hasError}, tag=${completed.tag}")
    }

    override fun onStart() {
        super.onStart()
        NetworkMonitor.addConnectionListener(networkListener)
    }

    /**
     * The default only logs the availability flag that NetworkMonitor passes in.
     */
    protected open fun onNetworkChanged(isAvailable: Boolean) {
        AdLogger.log("onNetworkChanged", "onNetworkChanged：网络状况---$isAvailable")
    }

    override fun onStop() {
        super.onStop()
        NetworkMonitor.removeConnectionListener(networkListener)
    }
}
