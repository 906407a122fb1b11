package com.zenvevia.restore.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.Process;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.auth.api.signin.LocalSignInActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collection;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.backup.repo.ContactsRepo;
import app.backup.repo.DriveRepository;
import app.core.AppPreferences;
import device.PhoneData;

/**
 * The host's part for the start's screens: a fresh process, the user's grants and sign-in, the
 * main looper run, and the activities the app starts, started as Android would.
 */
final class Host {

    private Host() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A new install on a phone online: the phone's providers and storage, no all-files access yet, no preferences, nothing owned. */
    static void freshProcess() throws ReflectiveOperationException {
        PhoneData.register();
        setStorageAccess(AppOpsManager.MODE_ERRORED);
        // On Wi-Fi with internet.
        ConnectivityManager network = app().getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), wifi);
        // A new process makes the app's singletons anew (those holding the preferences that the
        // start's screens reach); under Robolectric they outlive a test.
        AppPreferences.Companion.instance = new AppPreferences(app());
        DriveRepository.Companion.instance = new DriveRepository(app());
        ContactsRepo.FACTORY.instance = new ContactsRepo(app());
        // Nor has it earlier tests' activities, which a night-mode change would recreate.
        Field activities = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        activities.setAccessible(true);
        ((Collection<?>) activities.get(null)).clear();
        com.android.billingclient.api.BillingClient.setOwnedForTest();
    }

    /** All-files access granted by the user on the system's settings screen. */
    static void grantStorage() {
        setStorageAccess(AppOpsManager.MODE_ALLOWED);
    }

    private static void setStorageAccess(int mode) {
        shadowOf(app().getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app().getPackageName(), mode);
    }

    /** All-files access granted and the local account signed in through the sign-in stand-in. */
    static void grantAndSignIn() {
        grantStorage();
        Robolectric.buildActivity(LocalSignInActivity.class).setup();
    }

    /** Runs the main looper over the given seconds, letting other threads' work arrive in between. */
    static void idle(int seconds) throws InterruptedException {
        for (int second = 0; second < seconds; second++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /** Runs the main looper until done holds, for at most 20 s. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int second = 0; second < 20 && !done.getAsBoolean(); second++) {
            idle(1);
        }
    }

    /** The manifest's launcher activity, launched as the home screen would. */
    static ActivityController<SplashScreen> launch() throws InterruptedException {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class, intent).setup();
        idle(5);
        return splash;
    }

    /** Starts the activity that from started next, which must be cls. */
    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> cls) throws InterruptedException {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(cls, next).setup();
        idle(1);
        return controller;
    }
}
