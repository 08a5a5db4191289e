// Stand-in for the Taku/AnyThink ad SDK (com.anythink), used because no registry serves it; written from this app's calls, not the vendor's code.
package com.anythink.core.api;

/**
 * Facts about one ad: its placement id, plus plain values for the network fields (no network is
 * involved). The network placement id is the placement id, so it is non-null for a real placement.
 */
public final class ATAdInfo {
    private final String placementId;
    private final String scenarioId;
    private final String showCustomExt;

    public ATAdInfo(String placementId, ATShowConfig showConfig) {
        this.placementId = placementId;
        this.scenarioId = showConfig != null ? showConfig.scenarioId : null;
        this.showCustomExt = showConfig != null ? showConfig.showCustomExt : null;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getNetworkPlacementId() {
        return placementId != null ? placementId : "";
    }

    public int getNetworkFirmId() {
        return 0;
    }

    public String getNetworkName() {
        return "";
    }

    public int getSegmentId() {
        return 0;
    }

    public int getAdsourceIndex() {
        return 0;
    }

    public double getEcpm() {
        return 0.0;
    }

    public String getCurrency() {
        return "";
    }

    public boolean isHeaderBiddingAdsource() {
        return false;
    }

    public String getShowId() {
        return "";
    }

    public int getAdSourceAdType() {
        return 0;
    }

    public int getBidType() {
        return 0;
    }

    public String getShowCustomExt() {
        return showCustomExt;
    }

    public int getDismissType() {
        return 0;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + placementId + ", scenarioId=" + scenarioId
                + ", showCustomExt=" + showCustomExt + "}";
    }
}
