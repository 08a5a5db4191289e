/*
 * Event types a view model sends to its screen. All of them extend Event, which carries an
 * optional tag.
 */
package app.ads

/**
 * What a view model reports to its screen besides data: the start and end of a request, an error,
 * and the bus and message events the screens listen for. Every event is an [Event].
 */
abstract class StateEvent {

    abstract class Event(val tag: String?) : StateEvent() {
        /** The tag names the request or action that the event belongs to. */
        val action: String? get() = tag
    }

    /**
     * Loading, Error and Completed share one tag field, so a screen can match them to a single
     * request by its tag.
     */
    class Loading(val loading: Boolean, tag: String?) : Event(tag)

    class Error(val code: Int, val message: String, tag: String?) : Event(tag)

    class Completed(val hasError: Boolean, val code: Int, tag: String?) : Event(tag)

    class Bus(tag: String?, val isSilent: Boolean = false) : Event(tag)

    class Message(val msg: String?, tag: String? = null) : Event(tag)
}
