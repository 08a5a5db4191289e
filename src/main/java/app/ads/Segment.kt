package app.ads

/**
 * The segment that [OnSegmentSelectedListener] reports as chosen.
 */
interface Segment
