// Stand-in for the Taku/AnyThink ad SDK (com.anythink), used because no registry serves it; written from this app's calls, not the vendor's code.
package com.anythink.core.api;

/** Parameter type of setAdRevenueListener; the callers pass a method reference (ATAdInfo) -> void. */
public interface ATAdRevenueListener {
    void onAdRevenuePaid(ATAdInfo adInfo);
}
