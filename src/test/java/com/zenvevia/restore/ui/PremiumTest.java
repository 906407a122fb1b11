/*
 * Checks the premium upgrade from the main menu with storage granted and an account signed in. One
 * test taps Upgrade in the premium sheet and sees the billing flow logged, while the user stays
 * unpaid and the banner stays visible. The other marks the upgrade product as owned through
 * BillingClient.setOwnedForTest before the menu opens. It then sees the banner gone and the
 * auto-backup tile open its screen.
 */
package com.zenvevia.restore.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.zenvevia.restore.ui.bottomsheet.PremiumDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import backup.restore.contacts.sms.R;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    private MainMenu menu;

    @Before
    public void setUp() throws Exception {
        Host.freshProcess();
        Host.grantAndSignIn();
    }

    @After
    public void tearDown() throws Exception {
        // Nothing stays owned for the tests after this one.
        Host.freshProcess();
    }

    private void open() throws Exception {
        menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        Host.idle(2);
        shadowOf(menu).clearNextStartedActivities();
    }

    private void tapAutoBackup() throws Exception {
        RecyclerView grid = menu.getBinding().appbar.rc;
        // Tile 8 is the auto-backup tile; scrolling to it first makes its holder exist for the
        // click.
        grid.scrollToPosition(8);
        Host.idle(1);
        grid.findViewHolderForAdapterPosition(8).itemView.performClick();
        Host.idle(1);
    }

    @Test
    public void upgradeInThePremiumSheetLaunchesThePurchaseWhichDoesNotCompleteHere() throws Exception {
        open();
        assertNotNull(menu.adController);
        menu.getBinding().appbar.drawerPremimum.performClick();
        Host.idle(1);
        // The premium sheet is found by type among the menu's fragments, because other fragments
        // may be attached as well.
        PremiumDialog sheet = (PremiumDialog) menu.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PremiumDialog).findFirst().get();
        sheet.getBinding().btnUpgrade.performClick();
        Host.idle(1);
        // The billing flow shows up only as a BillingConnector log line starting with "Billing
        // flow". No purchase result comes back, so the user stays unpaid and the banner stays
        // visible.
        assertTrue(ShadowLog.getLogsForTag("BillingConnector").stream().anyMatch(log -> log.msg.startsWith("Billing flow")));
        assertFalse(menu.getPreferenceManager().isPremiumUser());
        assertEquals(View.VISIBLE, menu.getBannerContainer().getVisibility());
    }

    @Test
    public void anOwnedUpgradeRemovesAdsAndOpensAutoBackup() throws Exception {
        // Ownership is set before the menu is built, so the menu reads it at startup. Without
        // premium, the same tile 8 opens the content-locked sheet instead.
        BillingClient.setOwnedForTest("premium_upgrade_id");
        open();
        assertTrue(menu.getPreferenceManager().isPremiumUser());
        assertEquals(View.GONE, menu.getBannerContainer().getVisibility());
        tapAutoBackup();
        assertEquals(AutoBackup.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
