/*
 * Stores the app's settings in one private SharedPreferences file and exposes typed getters and
 * setters for backup folder, pending state, Wi-Fi-only upload, language and premium status. A
 * single instance is reached through the Companion, which builds it once from the first Context
 * passed in. Setters write with commit, so each one blocks until the value is written.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import kotlin.jvm.internal.Intrinsics;

public final class AppPreferences {
    /**
     * Shared holder; later calls return the first instance whatever context they pass.
     */
    public static final AppPreferencesCompanion Companion = new AppPreferencesCompanion();
    public final Context context;


    /**
     * Opened with mode 0, private to the app, under the name SHARED_PRIVATE.
     */
    public final SharedPreferences prefs;

    public static final class AppPreferencesCompanion extends SingletonHolder<AppPreferences, Context> {
        public AppPreferencesCompanion() {
            super(AppPreferencesFactory.INSTANCE);
        }
    }

    /** The one instance (Companion.getInstance), as Kotlin callers reach it. */
    public static AppPreferences getInstance(Context context) {
        return Companion.getInstance(context);
    }

    public AppPreferences(Context context) {
        // Kept as passed, so the singleton keeps the first caller's context.
        this.context = context;
        this.prefs = context.getSharedPreferences("SHARED_PRIVATE", 0);
    }

    public final boolean isPremiumUser() {
        boolean test;
        Context context = this.context;
        // Devices running in Firebase Test Lab are treated as premium
        if (context != null) {
            // Boolean.valueOf yields true only for the text true in any letter case; an unset
            // setting gives null and so false.
            test = Boolean.valueOf(Settings.System.getString(context.getContentResolver(), "firebase.test.lab"));
            Intrinsics.checkNotNullExpressionValue(Boolean.valueOf(test), "valueOf(\n        Setting\u2026test.lab\"\n        )\n    )");
        } else {
            test = false;
        }
        if (!test) {
            // Outside the test lab, premium comes from the stored purchase flag, false until
            // setPremiumUpgradePurchased runs.
            return this.prefs.getBoolean("IN_APP_PREMIUM_UPGRADE", false);
        }
        return true;
    }

    public final void setBackupFolder(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        this.prefs.edit().putString("BackupFolder", str).commit();
    }

    public final void setBackupPending(boolean z) {
        this.prefs.edit().putBoolean("BACKUP_PENDING", z).commit();
    }

    /** Whether a scheduled Drive backup waits for the network (BACKUP_PENDING). */
    public final boolean getBackupPending() {
        return this.prefs.getBoolean("BACKUP_PENDING", false);
    }

    public final String getAppLanguage() {
        return this.prefs.getString("APP_LANGUAGE", "en");
    }

    public final String getBackupFolder() {
        String string = this.prefs.getString("BackupFolder", "");
        // The empty-string default makes the value non-null, so this check does not fail on a
        // missing key.
        Intrinsics.checkNotNull(string);
        return string;
    }

    public final String getBackupNodes() {
        return this.prefs.getString("BACKUP_NODES", "");
    }

    public final String getDriveFolderId() {
        return this.prefs.getString("DRIVE_FOLDER_ID", "");
    }

    public final boolean isUploadOnlyUsingWifi() {
        // Wi-Fi-only upload is on by default until set false.
        return this.prefs.getBoolean("UPLOAD_ONLY_USING_WIFI", true);
    }

    public final void setUploadOnlyUsingWifi(boolean z) {
        this.prefs.edit().putBoolean("UPLOAD_ONLY_USING_WIFI", z).commit();
    }

    /** The signed-in Google account's e-mail, the account Drive uses; null when signed out. */
    public final String getDriveAccount() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this.context);
        return account != null ? account.u : null;
    }

    public final void setPremiumUpgradePurchased() {
        this.prefs.edit().putBoolean("IN_APP_PREMIUM_UPGRADE", true).commit();
    }
}
