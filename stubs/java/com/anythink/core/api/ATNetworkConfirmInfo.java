// Stand-in for the Taku/AnyThink ad SDK (com.anythink), used because no registry serves it; written from this app's calls, not the vendor's code.
package com.anythink.core.api;

/** Only appears as a parameter type of ATSplashExListener.onDownloadConfirm. */
public class ATNetworkConfirmInfo {
}
