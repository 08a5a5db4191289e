// Stand-in for the Taku/AnyThink ad SDK (com.anythink), used because no registry serves it; written from this app's calls, not the vendor's code.
package com.anythink.splashad.api;

/** Passed to onAdDismiss; the dismiss type is always 0. */
public class ATSplashAdExtraInfo {
    public int getDismissType() {
        return 0;
    }
}
