package app.ads

/**
 * The segment that [OnSegmentSelectedListener] reports as chosen.
 */
interface O0O00OO00OO0OO0O00O
