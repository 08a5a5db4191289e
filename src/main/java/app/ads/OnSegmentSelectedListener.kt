package app.ads

import app.ads.O0O00OO00OO0OO0O00O

/**
 * Reports the chosen segment together with its index.
 */
interface OnSegmentSelectedListener {
    fun onSegmentSelected(segment: O0O00OO00OO0OO0O00O, index: Int)
}
