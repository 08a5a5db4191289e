/*
 * The only effect is one AdLogger.e line per call, tagged ErrorReporter.
 */
package common

import app.ads.AdLogger

/**
 * Records a failed request of a screen: the error code under the request's key.
 */
object ErrorReporter {
    fun report(code: Int, key: String) {
        AdLogger.e("ErrorReporter", "$key failed with code $code")
    }
}
