package device;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.io.File;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * The host's part of the phone's data under Robolectric: registers the device's content providers
 * (stubs/device) under their authorities, and installs apps the way the apps screen finds them.
 */
public final class PhoneData {

    private PhoneData() {
    }

    /**
     * Registers the contacts, SMS, call log and calendar providers, each starting empty, and gives
     * the phone its shared storage (the primary external volume a phone always has).
     */
    public static void register() {
        ShadowEnvironment.addExternalDir("emulated");
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsProvider.AUTHORITY);
        Robolectric.setupContentProvider(SmsProvider.class, SmsProvider.AUTHORITY);
        Robolectric.setupContentProvider(CallLogProvider.class, CallLogProvider.AUTHORITY);
        Robolectric.setupContentProvider(CalendarProvider.class, CalendarProvider.AUTHORITY);
    }

    /**
     * Installs a user app with a launcher activity: label, version and its APK at apk (base APK;
     * its size is what the apps screen shows).
     */
    public static PackageInfo installApp(Context context, String packageName, String label, String versionName, File apk) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = versionName;
        info.firstInstallTime = apk.lastModified();
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = packageName;
        app.nonLocalizedLabel = label;
        app.sourceDir = apk.getPath();
        app.publicSourceDir = apk.getPath();
        info.applicationInfo = app;
        ShadowPackageManager packages = shadowOf(context.getPackageManager());
        packages.installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".MainActivity");
        packages.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, launcher);
        return info;
    }
}
