/*
 * Robolectric tests of the settings screen that click its preferences and check what is stored in
 * AppPreferences and what the screen or AppCompatDelegate then shows. Each test starts from a
 * fresh process that is signed in, builds SettingsActivity, and takes the SettingsFragment placed
 * in android.R.id.content. The folder test also runs FilePickerActivity by hand and passes its
 * result back to the settings screen.
 */
package com.zenvevia.restore.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.Preference;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvevia.restore.override.FilePickerActivity;
import com.zenvevia.restore.ui.fragmentContainers.SettingsActivity;
import com.zenvevia.restore.ui.fragments.SettingsFragment;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.core.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private SettingsActivity settings;
    private SettingsFragment fragment;

    @Before
    public void setUp() throws Exception {
        // Resets app state before each test, so a value stored by one test never carries into the
        // next.
        Host.freshProcess();
        Host.grantAndSignIn();
        settings = Robolectric.buildActivity(SettingsActivity.class, new Intent(Host.app(), SettingsActivity.class)).setup().get();
        // Lets queued main-thread work run so the fragment is attached before it is looked up.
        Host.idle(1);
        fragment = (SettingsFragment) settings.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * Reads the stored settings through the AppPreferences singleton, with the activity as its
     * context.
     */
    private AppPreferences preferences() {
        return AppPreferences.Companion.getInstance(settings);
    }

    @Test
    public void backupFolderIsChosenInThePickerStoredAndShown() throws Exception {
        // Folders are listed by name: this one comes first.
        File alarms = new File(Environment.getExternalStorageDirectory(), "Alarms");
        alarms.mkdirs();
        Preference folder = fragment.findPreference("BackupFolder");
        folder.performClick();
        // Robolectric only records activities started for result, so the test takes that intent
        // and builds the picker from it.
        Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        ActivityController<FilePickerActivity> picker = Robolectric.buildActivity(FilePickerActivity.class, pick).setup();
        Host.idle(1);
        RecyclerView files = (RecyclerView) picker.get().filePickerBinding.fileRecycler;
        // Row 0 is the Alarms folder, per the comment above; the fab then confirms the choice.
        files.findViewHolderForAdapterPosition(0).itemView.performClick();
        picker.get().filePickerBinding.fab.performClick();
        // Hands the picker's result code and intent back to the settings screen under the original
        // request intent, as the system would.
        shadowOf(settings).receiveResult(pick, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
        Host.idle(1);
        assertEquals(alarms.getAbsolutePath(), preferences().getBackupFolder());
        assertEquals(alarms.getAbsolutePath(), folder.getSummary().toString());
    }

    @Test
    public void reminderSwitchIsStored() throws Exception {
        fragment.findPreference("BACKUP_REMAINDER").performClick();
        assertFalse(preferences().prefs.getBoolean("BACKUP_REMAINDER", true));
    }

    @Test
    public void nightModeAppliesAtOnceAndAtTheNextStart() throws Exception {
        fragment.findPreference("NIGHT_MODE").performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        // Changes the mode behind the app's back; after the relaunch it is NO again, so the stored
        // choice is applied at start.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        Host.launch();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }
}
