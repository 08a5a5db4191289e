/*
 * An implementation turns a slot, an event, the SDK's ad info and a scene name into one server
 * report.
 */
package app.ads

import com.anythink.core.api.ATAdInfo

/** Sends one ad event (show, click, close, reward) of a slot to the server. */
interface AdEventReporter {
    fun report(adType: AdSlotType, eventType: AdEvent, adInfo: ATAdInfo, scene: String)
}
