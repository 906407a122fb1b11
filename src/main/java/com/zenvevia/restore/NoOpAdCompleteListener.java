/*
 * An AdCompleteListener that does nothing, for callers with no follow-up step after the ad.
 */
package com.zenvevia.restore;

public final class NoOpAdCompleteListener implements AdsAppBase.AdCompleteListener {

    @Override
    public final void onComplete() {
    }
}
