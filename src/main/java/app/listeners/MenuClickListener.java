package app.listeners;

import android.view.View;

import com.zenvevia.restore.ui.apps.ArchivedAppFragment;

import app.adapter.AppListAdapter3;
import app.core.BackupUtils;
import apps.callbacks.ArchivedAppsLoader;
import backup.restore.contacts.sms.R;

/**
 * Button clicks chosen by kind. 1: the apps screen's Local tab, Delete (n): asks, then deletes the
 * ticked backups (ArchivedAppsLoader).
 */
public final class MenuClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MenuClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1: {
                ArchivedAppFragment fragment = (ArchivedAppFragment) this.target;
                AppListAdapter3 adapter = fragment.adapter;
                if (adapter == null || fragment.host == null) {
                    return;
                }
                BackupUtils.showConfirmDialog(fragment.host, fragment.getString(R.string.alert),
                        fragment.getString(R.string.delet_backup) + '?', new ArchivedAppsLoader(fragment, adapter.getSelectedApps()));
                return;
            }
            default:
                return;
        }
    }
}
