/*
 * Binds the apps Backup tab, fragment_backup_apps, to eight typed fields: a backup button, an
 * edit-path image button, a check box, an empty-state layout, a RecyclerView, two switches and a
 * description text. Only bind is offered, so the caller inflates the layout and passes its root.
 * bind walks an array of ids, stores each view found at the same index, and throws at the first id
 * it cannot resolve. Once every view is found, it casts them by index into the constructor. The
 * root view is not kept.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CoroutineUtils;
import backup.restore.contacts.sms.R;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout fragment_backup_apps (the apps screen's Backup tab).
 */
public final class BackupAppsBinding {
    public final MaterialButton backupButton;
    public final AppCompatImageButton editLocalPathButton;
    public final CheckBox checkBox;
    public final LinearLayout emptyView;
    public final RecyclerView recyclerView;
    public final Switch driveSwitch;
    public final Switch localSwitch;
    public final TextView localDescription;

    /**
     * Accepts the views without checking them; bind is what ensures all eight are non-null.
     */
    public BackupAppsBinding(MaterialButton backupButton, AppCompatImageButton editLocalPathButton, CheckBox checkBox,
            LinearLayout emptyView, RecyclerView recyclerView, Switch driveSwitch, Switch localSwitch, TextView localDescription) {
        this.backupButton = backupButton;
        this.editLocalPathButton = editLocalPathButton;
        this.checkBox = checkBox;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.driveSwitch = driveSwitch;
        this.localSwitch = localSwitch;
        this.localDescription = localDescription;
    }

    public static BackupAppsBinding bind(View root) {
        // The position of each id fixes both the lookup order and the index its view lands at, so
        // views[0] must be the btnBackupSelected button and views[7] the tvLocalDescription text;
        // reordering this array without matching the casts below breaks the binding.
        int[] ids = {R.id.btnBackupSelected, R.id.btnEditLocalPath, R.id.checkBox, R.id.llEmpty, R.id.rc,
                R.id.switchDrive, R.id.switchLocal, R.id.tvLocalDescription};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = CoroutineUtils.findViewByIdRecursive(root, ids[i]);
            // Stops at the first missing view, so later ids are never searched; if llEmpty is
            // missing, for example, the loop throws at index 3 and never looks for rc.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // The casts run only after the loop has confirmed that no entry is null; a view of the
        // wrong type at any index throws ClassCastException here.
        return new BackupAppsBinding((MaterialButton) views[0], (AppCompatImageButton) views[1], (CheckBox) views[2],
                (LinearLayout) views[3], (RecyclerView) views[4], (Switch) views[5], (Switch) views[6], (TextView) views[7]);
    }
}
