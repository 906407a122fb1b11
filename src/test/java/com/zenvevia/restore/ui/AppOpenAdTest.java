/*
 * Checks that SettingsActivity.showAppOpenAd calls its callback at once when no ad is loaded and
 * starts a load. It then checks that a load returning no ad clears loadingAd and leaves appOpenAd
 * null, so the next call starts a new load.
 */
package com.zenvevia.restore.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenvevia.restore.AdsAppBase;
import com.zenvevia.restore.ui.fragmentContainers.SettingsActivity;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {

    @Test
    public void withNoAdToShowTheCallerGoesOnAndTheFailedLoadIsTriedAgain() throws Exception {
        Host.freshProcess();
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        AdsAppBase.AppOpenAdManager ads = ((AdsAppBase) Host.app()).appOpenAdManager;
        AtomicInteger done = new AtomicInteger();

        // The Kotlin callback must return Unit.INSTANCE; the counter reading 1 right after the
        // call shows the callback ran synchronously.
        screen.showAppOpenAd(() -> {
            done.incrementAndGet();
            return Unit.INSTANCE;
        });
        assertEquals(1, done.get());
        assertTrue(ads.loadingAd);
        // One simulated second of the main looper lets the pending load finish.
        Host.idle(1);
        // No fill: the load ends without an ad, so the next try loads again.
        assertFalse(ads.loadingAd);
        assertNull(ads.appOpenAd);

        screen.showAppOpenAd(() -> {
            done.incrementAndGet();
            return Unit.INSTANCE;
        });
        assertEquals(2, done.get());
        assertTrue(ads.loadingAd);
    }
}
