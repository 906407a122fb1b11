/*
 * One click listener shared by several screens. The mode fixed at construction picks the action,
 * and the target must be of the type that branch casts to. Mode 0 toggles contacts on the
 * BackupAll screen, 1 runs the chosen backup action on the selected apps, and 2 reports the
 * calendar category and closes the selection sheet. Mode 3 forwards a watch-ad click and closes
 * the premium dialog, and any other value finishes the SMS detail activity.
 */
package app.listeners;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import backup.restore.contacts.sms.R;

import app.adapter.AppListAdapter2;
import apps.callbacks.AppsViewModel;
import app.backupui.BackupBaseActivity;
import app.core.BackupUtils;

import com.zenvevia.restore.model.AppNode;
import com.zenvevia.restore.model.BackupActionType;
import com.zenvevia.restore.model.BackupType;
import com.zenvevia.restore.ui.BackupAll;
import com.zenvevia.restore.ui.apps.BackupAppsFragment;
import com.zenvevia.restore.ui.bottomsheet.AdvancedBackupSelection;
import com.zenvevia.restore.ui.bottomsheet.ContentLockedDialog;
import com.zenvevia.restore.ui.bottomsheet.PremiumDialog;
import com.zenvevia.restore.ui.sms.SmsDetailActivity;
import com.karumi.dexter.Dexter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ViewClickHandler implements android.view.View.OnClickListener {

    /**
     * Values other than 0 to 3 fall to the default branch, which needs an SmsDetailActivity
     * target; a mismatched target throws ClassCastException.
     */
    public final int mode;

    public final Object target;

    @Override
    public final void onClick(android.view.View it) {
        switch (mode) {
            case 0:
                BackupAll backupAll = (BackupAll) target;
                int i = BackupAll.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(backupAll, "this$0");

                // An unticked box starts a Dexter request for write and read contacts access and
                // leaves the box as it is, handing the result to ContactsPermissionListener. A
                // ticked box is cleared at once, and CONTACTS is removed without any permission
                // check.
                if (!backupAll.getBinding().contactsCheck.isChecked()) {
                    Dexter.withContext(backupAll)
                            .withPermissions(Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS)
                            .withListener(new ContactsPermissionListener(backupAll))
                            .check();
                } else {
                    backupAll.selectedTypes.remove(BackupType.CONTACTS);
                    backupAll.getBinding().contactsCheck.setChecked(false);
                }
                return;

            case 1:
                BackupAppsFragment fragment = (BackupAppsFragment) target;
                int initialSelection = BackupAppsFragment.initialSelection;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // Collect the listed apps whose packages are selected
                AppListAdapter2 adapter = fragment.adapter;
                ArrayList<AppNode> selectedPackages;
                // Walks allApps in order, so the result keeps list order and drops selected
                // packages not listed; e.g. allApps [a, b, c] with selection {c, a, x} gives [a,
                // c].
                if (adapter != null) {
                    selectedPackages = new ArrayList<>();
                    for (AppNode node : adapter.allApps) {
                        if (adapter.selectedPackages.contains(node.getPackageName())) {
                            selectedPackages.add(node);
                        }
                    }
                } else {
                    selectedPackages = null;
                }
                // A missing adapter or an empty selection shows an alert and returns before the
                // action type is checked. The host must be non-null here, or checkNotNull throws.
                if (selectedPackages == null || selectedPackages.isEmpty()) {
                    BackupBaseActivity host = fragment.host;
                    Intrinsics.checkNotNull(host);
                    String title = fragment.getString(R.string.alert);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.alert)");
                    String message = fragment.getString(R.string.must_select_al_least_one_app);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.must_select_al_least_one_app)");
                    BackupUtils.showMessage(host, title, message);
                    return;
                }
                BackupActionType actionType = fragment.getBackupActionType();
                // With no backup location chosen, a short toast is shown and the selection is
                // kept, so the user can pick a location and tap again.
                if (actionType == BackupActionType.NONE) {
                    BackupBaseActivity host = fragment.host;
                    if (host != null) {
                        SimpleDateFormat simpleDateFormat = BackupUtils.dateFormat;
                        Toast.makeText(host, R.string.must_select_backup_location, 0).show();
                    }

                } else if (selectedPackages != null) {
                    AppsViewModel host2 = fragment.host2;
                    if (host2 != null) {
                        // The selection is passed in a freshly built list, so clearing the
                        // adapter's selection below does not empty what performAction received.
                        host2.performAction(actionType, selectedPackages);
                    }
                    AppListAdapter2 adapter2 = fragment.adapter;
                    if (adapter2 != null) {
                        ArrayList<String> selectedPackages2 = adapter2.selectedPackages;
                        if (selectedPackages2 != null) {
                            // After dispatch the selection is cleared, the fragment's checkbox
                            // unticked, the backup button updated and the list redrawn, so no row
                            // still appears selected.
                            selectedPackages2.clear();
                        }
                    }
                    fragment.getBinder().checkBox.setChecked(false);
                    fragment.updateBackupButton();
                    RecyclerView.Adapter adapter3 = fragment.adapter;
                    if (adapter3 != null) {
                        adapter3.notifyDataSetChanged();
                    }
                }
                return;

            case 2:
                AdvancedBackupSelection backupSelection = (AdvancedBackupSelection) target;
                int i4 = AdvancedBackupSelection.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(backupSelection, "this$0");

                AdvancedBackupSelection.CategoryListener listener = backupSelection.listener;
                if (listener != null) {
                    // The listener is told before the sheet is dismissed. With no listener set,
                    // the sheet only closes.
                    listener.onCategorySelected(AdvancedBackupSelection.BackupCategory.CALLENDAR);
                }
                backupSelection.dismiss();
                return;

            case 3:
                PremiumDialog premiumDialog = (PremiumDialog) target;
                int i5 = PremiumDialog.DEFAULT_VALUE3;
                Intrinsics.checkNotNullParameter(premiumDialog, "this$0");

                ContentLockedDialog.ContentLockedListener listener2 = premiumDialog.listener;
                if (listener2 != null) {
                    // With no listener set, the click just closes the dialog.
                    listener2.onWatchAdClicked();
                }
                premiumDialog.dismiss();
                return;

            default:
                Activity activity = (SmsDetailActivity) target;
                SmsDetailActivity.Companion companion = SmsDetailActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                activity.finish();
                return;
        }
    }

    /**
     * Arguments are taken as target then mode; the mode must match the target's type for the
     * branch cast to succeed.
     */
    public ViewClickHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
