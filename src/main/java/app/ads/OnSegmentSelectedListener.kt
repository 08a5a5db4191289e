/*
 * Callback that reports which Segment was chosen and its index.
 */
package app.ads

import app.ads.Segment

interface OnSegmentSelectedListener {
    fun onSegmentSelected(segment: Segment, index: Int)
}
