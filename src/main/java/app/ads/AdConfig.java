/*
 * Holds one ad request setting: a placement id, an optional scenario id and a load timeout, all
 * final and compared, hashed and printed by value. The five-argument constructor applies
 * mask-chosen defaults and then delegates to the three-argument one, and the two-argument
 * constructor goes through that path. A static, mutable interval string sits beside these fields
 * and is shared by every instance.
 */
package app.ads;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AdConfig {
    public static final Companion companion = new Companion(null);
    public final long loadTimeout;
    public final String placementId;
    public final String scenarioId;
    /** Seconds between interstitials: the server's intercalateTime, set by StartVM. */
    public static String interstitialInterval = "0";

    public AdConfig(String placementId, String scenarioId, long loadTimeout) {
        this.placementId = placementId;
        this.scenarioId = scenarioId;
        this.loadTimeout = loadTimeout;
    }

    public AdConfig(String placementId, String scenarioId) {
        // Mask 4 sets only the timeout bit, so scenarioId is kept, the passed 0L is discarded and
        // loadTimeout becomes 5000.
        this(placementId, scenarioId, 0L, 4, null);
    }

    // Bits 2 and 4 of the mask select the defaults for scenarioId and loadTimeout
    public AdConfig(String placementId, String scenarioId, long loadTimeout, int mask, DefaultConstructorMarker marker) {
        // A set bit discards the passed value. For example, mask 4 with loadTimeout 0 gives
        // loadTimeout 5000, and mask 6 also forces scenarioId to null.
        this(placementId, (mask & 2) != 0 ? null : scenarioId, (mask & 4) != 0 ? 5000L : loadTimeout);
    }

    public final String getScenarioId() {
        return this.scenarioId;
    }

    public final long getLoadTimeout() {
        return this.loadTimeout;
    }

    public final String getPlacementId() {
        return this.placementId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdConfig)) {
            return false;
        }
        AdConfig adConfig = (AdConfig) obj;
        // Intrinsics.areEqual treats two nulls as equal, so a null scenarioId matches only another
        // null.
        if (!Intrinsics.areEqual(this.placementId, adConfig.placementId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scenarioId, adConfig.scenarioId)) {
            return false;
        }
        return this.loadTimeout == adConfig.loadTimeout;
    }

    @Override
    public int hashCode() {
        // placementId must be non-null here, while a null scenarioId hashes as 0; with null
        // scenarioId and timeout 5000 the result is placementId.hashCode() * 961 + 5000.
        int hashCode = this.placementId.hashCode() * 31;
        String str = this.scenarioId;
        return ((hashCode + (str == null ? 0 : str.hashCode())) * 31) + Long.hashCode(this.loadTimeout);
    }

    @Override
    public String toString() {
        return "AdConfig(placementId=" + this.placementId + ", scenarioId=" + this.scenarioId + ", loadTimeout=" + this.loadTimeout + ")";
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
