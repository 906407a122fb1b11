// Stand-in for the ads SDK's InitializationStatus: whether initialisation has completed.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
    public final boolean ready;

    public InitializationStatus(boolean ready) {
        this.ready = ready;
    }
}
