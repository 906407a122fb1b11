/*
 * Shows a one-time entry screen and then moves on to the apps screen once the user continues.
 * onCreate loads the shared preferences and adds the entry fragment. The fragment calls back into
 * onContinue, which needs those preferences already set.
 */
package com.zenvevia.restore.ui.apps.miui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.core.AppPreferences;

import com.zenvevia.restore.ui.apps.AppsActivity;

public class MiActivity extends AppCompatActivity implements MiEntryFragment.OnContinueListener {
    public AppPreferences preferenceManager;

    @Override
    public final void onContinue() {
        // commit writes synchronously, so the flag is stored before the next screen starts.
        preferenceManager.prefs.edit().putBoolean("SHOW_MIUI_WARNING", false).commit();
        startActivity(new Intent(this, AppsActivity.class));
        // Finishing removes this screen from the back stack, so Back from the apps screen does not
        // return to the warning.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(backup.restore.contacts.sms.R.layout.activity_mi);
        this.preferenceManager = AppPreferences.Companion.getInstance(this);
        // On recreation the fragment manager restores the fragment itself, and adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.add(backup.restore.contacts.sms.R.id.mi_fragment_container, new MiEntryFragment());
            transaction.commit();
        }
    }
}
