/*
 * Feeds bonus-activity updates into a WatchExpiredCollector, suspending while the flow keeps
 * collecting.
 */
package com.dorvofen.xytx.film.player

import com.dorvofen.xytx.film.widget.watch.WatchTimeManager2

suspend fun PlayerVideoActivity.observeWatchTimeExpiry() {
    WatchTimeManager2.bonusActiveLive.collect(WatchExpiredCollector(this))
}
