/*
 * Tests the main menu's navigation drawer after a fresh process, storage access and local sign-in.
 * tap scrolls the drawer list to a position, clicks that row, runs the looper, and returns the
 * next activity the menu started, or null if the row started none. One test walks rows 0 to 5 and
 * checks each destination. The other checks the header's name and login text as the account signs
 * out and signs back in through LocalSignInActivity.
 */
package com.zenvevia.restore.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.LocalSignInActivity;
import com.zenvevia.restore.ui.fragmentContainers.SettingsActivity;
import com.zenvevia.restore.ui.fragments.NavigationDrawer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backup.restore.contacts.sms.R;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    private MainMenu menu;
    private NavigationDrawer drawer;

    @Before
    public void setUp() throws Exception {
        Host.freshProcess();
        Host.grantAndSignIn();
        menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        Host.idle(2);
        // Setup may start activities; clearing them means each tap sees only its own start.
        shadowOf(menu).clearNextStartedActivities();
        drawer = (NavigationDrawer) menu.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
    }

    /** Taps the drawer's row at position and returns what it started, if anything. */
    private Intent tap(int position) throws Exception {
        RecyclerView rows = (RecyclerView) drawer.getBinding().rc;
        rows.scrollToPosition(position);
        Host.idle(1);
        // The row is clicked only after scrolling, because findViewHolderForAdapterPosition
        // returns null for a row that is not laid out.
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        Host.idle(1);
        // getNextStartedActivity removes the intent it returns, so successive taps never see one
        // another's starts.
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void eachItemOpensItsPage() throws Exception {
        assertEquals(SettingsActivity.class.getName(), tap(0).getComponent().getClassName());
        assertEquals("https://play.google.com/store/apps/datasafety?id=" + menu.getPackageName(), tap(1).getDataString());
        // Row 2 starts no activity; the dialog it opens is detected by the shown-dialog count
        // growing by one and by its title being the rate-us string.
        int dialogs = ShadowDialog.getShownDialogs().size();
        assertNull(tap(2));
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        TextView title = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals(menu.getString(R.string.rate_us), title.getText().toString());
        // Row 3 starts a SENDTO intent; only its action is checked.
        assertEquals(Intent.ACTION_SENDTO, tap(3).getAction());
        assertEquals("market://details?id=" + menu.getPackageName(), tap(4).getDataString());
        // No store app here to show the developer's page: a toast says so.
        assertNull(tap(5));
        assertEquals(menu.getString(R.string.no_play_store), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void headerShowsTheAccountWhichSignsOutAndInAgain() throws Exception {
        TextView name = (TextView) drawer.getBinding().tvUserName;
        TextView login = (TextView) drawer.getBinding().tvLogin;
        assertEquals("Local User", name.getText().toString());
        assertEquals(menu.getString(R.string.disconnect_drive), login.getText().toString());

        // While signed in, the login text reads as disconnect. Clicking it signs out, hides the
        // name, switches the text to login and marks Drive backups as disconnected.
        login.performClick();
        Host.idle(1);
        assertNull(GoogleSignIn.getLastSignedInAccount(menu));
        assertEquals(View.GONE, name.getVisibility());
        assertEquals(menu.getString(R.string.login), login.getText().toString());
        assertEquals(menu.getString(R.string.disconnected), menu.getBinding().appbar.tvDriveBackupsValue.getText().toString());

        login.performClick();
        // The second click starts sign-in for a result. The sign-in activity is run with that
        // intent, and its result code and intent are handed back to the menu through
        // receiveResult, as Android would deliver them.
        Intent signIn = shadowOf(menu).getNextStartedActivityForResult().intent;
        LocalSignInActivity picker = Robolectric.buildActivity(LocalSignInActivity.class, signIn).setup().get();
        shadowOf(menu).receiveResult(signIn, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Host.idle(1);
        assertEquals("Local User", name.getText().toString());
        assertTrue(name.isShown() || name.getVisibility() == View.VISIBLE);
    }
}
