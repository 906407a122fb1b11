package com.zenvevia.restore.ui.fragmentContainers;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.zenvevia.restore.ui.fragments.SettingsFragment;

import app.backupui.BackupBaseActivity;

/**
 * The drawer's settings screen: hosts SettingsFragment. It is a BackupBaseActivity because the
 * backup-folder preference opens the folder picker through it.
 */
public final class SettingsActivity extends BackupBaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
        }
    }

    @Override
    public final FrameLayout getBannerContainer() {
        return null;
    }

    @Override
    public final void initViews() {
    }
}
