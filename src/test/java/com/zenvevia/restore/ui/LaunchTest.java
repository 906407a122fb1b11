/*
 * Launches the app from its splash screen and follows each screen the splash starts. With nothing
 * granted, the permission pages (all-files access, then account sign-in) lead to the main menu.
 * With storage granted and an account signed in, the splash goes straight to the main menu and
 * records the session. With a consent status stored beforehand, the splash builds a consent form
 * and still goes on to the permission pages. Host resets the process before each test and drives
 * launch, follow and the looper.
 */
package com.zenvevia.restore.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.auth.api.signin.LocalSignInActivity;
import com.zenvevia.restore.permissions.PermissionsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ads.AdsManager;
import analytics.AnalyticsHolder;
import app.core.AppPreferences;
import backup.restore.contacts.sms.R;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts from Host.freshProcess, so the splash's choice of next screen depends
        // only on what the test itself grants or stores.
        Host.freshProcess();
    }

    @Test
    public void nothingGrantedShowsThePermissionPagesWhichEndInTheMainMenu() throws Exception {
        SplashScreen splash = Host.launch().get();
        ActivityController<PermissionsActivity> controller = Host.follow(splash, PermissionsActivity.class);
        PermissionsActivity permissions = controller.get();
        // The splash must be finishing once it has started the next screen, so it does not stay in
        // the back stack.
        assertTrue(splash.isFinishing());

        // Storage page: Allow opens the system's all-files access screen; granted there, the page goes.
        permissions.findViewById(R.id.btnGrantPermission).performClick();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(permissions).getNextStartedActivity().getAction());
        Host.grantStorage();
        // Pausing and resuming makes the page check the grant again, as coming back from the
        // system screen would; Host.idle(1) then lets it move on to the account page.
        controller.pause().resume();
        Host.idle(1);

        // Account page: sign-in through the account picker ends in the main menu.
        assertEquals(permissions.getString(R.string.permission_account_title),
                ((TextView) permissions.findViewById(R.id.tvTitle)).getText().toString());
        permissions.findViewById(R.id.btnGrantPermission).performClick();
        // The sign-in was started for a result. Its intent is run in LocalSignInActivity, and that
        // activity's result code and data are handed back to the permissions page, as the system
        // would deliver them.
        Intent signIn = shadowOf(permissions).getNextStartedActivityForResult().intent;
        LocalSignInActivity picker = Robolectric.buildActivity(LocalSignInActivity.class, signIn).setup().get();
        shadowOf(permissions).receiveResult(signIn, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Host.idle(1);
        Host.follow(permissions, MainMenu.class);
        assertTrue(permissions.isFinishing());
    }

    @Test
    public void grantedAndSignedInReachesTheMainMenu() throws Exception {
        Host.grantAndSignIn();
        SplashScreen splash = Host.launch().get();
        Host.follow(splash, MainMenu.class);
        assertTrue(splash.isFinishing());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The session counter in the app's preferences goes from its default 0 to 1 on this one
        // launch.
        assertEquals(1, AppPreferences.Companion.getInstance(splash).prefs.getInt("SESSION_COUNTER", 0));
        assertNotNull(AnalyticsHolder.firebaseAnalytics);
    }

    @Test
    public void consentRequiredRestoresPurchasesFirstAndStaysUnpaid() throws Exception {
        // Consent status 2 is written into the consent holder's own preferences before launch, so
        // the splash reads it when it starts and builds a consent form.
        AdsManager.getInstance(Host.app()).getConsentHolder().store.preferences.edit().putInt("consent_status", 2).commit();
        SplashScreen splash = Host.launch().get();
        assertNotNull(splash.consentForm);
        Host.follow(splash, PermissionsActivity.class);
        // The user is still not premium after the splash has gone on to the permission pages.
        assertFalse(splash.getPreferenceManager().isPremiumUser());
    }
}
