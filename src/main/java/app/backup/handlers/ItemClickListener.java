package app.backup.handlers;
import com.zenvevia.restore.ui.bottomsheet.AdvancedBackupSelection;

import android.app.Activity;
import android.view.View;

import app.calllogs.callbacks.CallLogsViewModel;
import permission.ui.PermissionItem;
import app.ui.sms.SmsViewModel;

import com.zenvevia.restore.model.PendingActionType;
import com.zenvevia.restore.ui.calllogs.BackupCallLogsFragment;
import com.zenvevia.restore.ui.sms.BackupSmsFragment;
import com.zenvevia.restore.ui.sms.DriveSmsFragment;
import com.zenvevia.restore.model.AppNode;
import com.zenvevia.restore.ui.apps.DriveAppsFragment;
import java.util.ArrayList;
import app.adapter.AppListAdapter;
import apps.callbacks.AppsViewModel;

/**
 * Click listener shared by several screens; kind picks the button. 1: a permission page's skip
 * button, which tells the page's callback it was skipped (true). 7 and 9: the back arrow of a
 * viewer (calendar events, call logs), which closes the screen. 8: delete all call logs on the
 * phone. 10: delete all SMS on the phone, which needs the
 * default-SMS role first. 11: connect Google Drive on the SMS Drive tab.
 *
 * Button clicks chosen by kind. 4: the apps screen's Drive tab, Download (n): downloads the ticked
 * apps (the host's setSelection starts FileDownloader) and clears the ticks.
 *
 * 5: the SMS category of the advanced backup sheet.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ItemClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 8: {
                CallLogsViewModel callback = ((BackupCallLogsFragment) this.target).callback;
                if (callback != null) {
                    callback.deleteAllCallLogs();
                }
                return;
            }
            case 1:
                ((PermissionItem) this.target).callback.invoke(Boolean.TRUE);
                return;
            case 7:
            case 9:
                ((Activity) this.target).finish();
                return;
            case 10: {
                SmsViewModel listener = ((BackupSmsFragment) this.target).listener;
                if (listener != null) {
                    // Without the role the delete waits as the pending action of the role request.
                    if (listener.isSelectionActive()) {
                        listener.refresh3();
                    } else {
                        listener.setPendingAction(PendingActionType.REMOVE_ALL_SMS, null);
                    }
                }
                return;
            }
            case 11: {
                SmsViewModel listener = ((DriveSmsFragment) this.target).listener;
                if (listener != null) {
                    listener.refresh();
                }
                return;
            }
            case 4: {
                DriveAppsFragment fragment = (DriveAppsFragment) this.target;
                AppListAdapter adapter = fragment.adapter;
                AppsViewModel host = fragment.host3;
                if (adapter == null || host == null) {
                    return;
                }
                ArrayList<AppNode> selected = new ArrayList<>();
                for (AppNode node : adapter.allApps) {
                    if (adapter.selectedIds.contains(node.getId())) {
                        selected.add(node);
                    }
                }
                host.setSelection(selected);
                adapter.selectedIds.clear();
                adapter.notifyDataSetChanged();
                fragment.updateDownloadButton();
                return;
            }
            case 5: {
                AdvancedBackupSelection selection = (AdvancedBackupSelection) this.target;
                AdvancedBackupSelection.CategoryListener listener = selection.listener;
                if (listener != null) {
                    listener.onCategorySelected(AdvancedBackupSelection.BackupCategory.SMS);
                }
                selection.dismiss();
                return;
            }
        }
    }
}
