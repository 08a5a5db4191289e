package app.ads

/**
 * Flow-control window of one HTTP/2 stream, handed to the window listener in
 * okhttp3.internal.http2; the listener reads nothing from it, so it has no members yet.
 */
class WindowCounter
