/*
 * Opens the package named by the TARGET_PACKAGE extra through BackupUtils when that extra is
 * present, then finishes at once in either case.
 */
package com.zenvevia.restore.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.core.BackupUtils;

public final class TargetLauncherActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle extras = getIntent().getExtras();
        String string = extras != null ? extras.getString("TARGET_PACKAGE") : null;
        if (string != null) {
            BackupUtils.launchTargetPackage(this, string);
        }
        finish();
    }
}
