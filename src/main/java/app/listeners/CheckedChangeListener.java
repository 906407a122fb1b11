/*
 * Routes a checked-state change from a compound button to one of two screens, chosen by the kind
 * given at construction. Any nonzero kind treats the target as an archived-SMS fragment and
 * selects or clears all of its rows. Kind 0 treats the target as the auto-backup screen and saves
 * a Wi-Fi-only upload preference.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.zenvevia.restore.ui.AutoBackup;
import com.zenvevia.restore.ui.sms.ArchivedSmsFragment;

import app.backupui.BackupBaseActivity;
import app.adapter.CheckableFileListAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        if (this.kind != 0) {
            ArchivedSmsFragment archivedSmsFragment = (ArchivedSmsFragment) this.target;
            int defaultId = ArchivedSmsFragment.DEFAULT_ID;
            Intrinsics.checkNotNullParameter(archivedSmsFragment, "this$0");
            CheckableFileListAdapter checkableFileListAdapter = archivedSmsFragment.adapter;
            // With no adapter yet the select-all step is skipped, but the buttons are still
            // refreshed.
            if (checkableFileListAdapter != null) {
                checkableFileListAdapter.selectAll(checked);
            }
            archivedSmsFragment.updateButtons();
            return;
        }
        BackupBaseActivity backupBaseActivity = (AutoBackup) this.target;
        AutoBackup.Companion companion = AutoBackup.companion2;
        Intrinsics.checkNotNullParameter(backupBaseActivity, "this$0");
        // commit writes the flag synchronously, and its boolean result is not checked.
        backupBaseActivity.getPreferenceManager().prefs.edit().putBoolean("UPLOAD_ONLY_USING_WIFI", checked).commit();
    }

    public CheckedChangeListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }
}
