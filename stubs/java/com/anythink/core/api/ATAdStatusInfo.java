// Stand-in for the Taku/AnyThink ad SDK (com.anythink), used because no registry serves it; written from this app's calls, not the vendor's code.
package com.anythink.core.api;

/** Snapshot of an ad object's state: a loaded ad waiting to be shown, or a load in flight. */
public final class ATAdStatusInfo {
    private final boolean ready;
    private final boolean loading;

    public ATAdStatusInfo(boolean ready, boolean loading) {
        this.ready = ready;
        this.loading = loading;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isLoading() {
        return loading;
    }
}
