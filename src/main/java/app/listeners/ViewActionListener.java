/*
 * One click listener is shared by many screens. kind, fixed at construction, picks which branch
 * runs and what type target is cast to. The branches toggle call-log backup behind a Dexter
 * permission request, open the premium dialog and the directory pickers, dismiss bottom sheets,
 * confirm deletion or start upload of selected archived files, and finish the conversation
 * selector for any kind above 10. Each branch returns right after its work. A target of the wrong
 * type for its kind fails with ClassCastException.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.adapter.CheckableFileListAdapter;
import apps.callbacks.BackupAppsSearchHandler;
import app.backupui.BackupBaseActivity;
import app.ui.dialog.PreferenceSelectionLambda;
import app.calendar.callbacks.ArchivedCalEventViewModel;
import app.calllogs.callbacks.ArchivedFilesActionLambda;
import app.contacts.BackupViewModel;
import app.core.BackupUtils;

import backup.restore.contacts.sms.R;

import com.zenvevia.restore.model.BackupType;
import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.ui.BackupAll;
import com.zenvevia.restore.ui.MainMenu;
import com.zenvevia.restore.ui.apps.BackupAppsFragment;
import com.zenvevia.restore.ui.apps.miui.MiEntryFragment;
import com.zenvevia.restore.ui.apps.miui.SimpleAlertDialogFragment;
import com.zenvevia.restore.ui.bottomsheet.BackupTargetDialog;
import com.zenvevia.restore.ui.bottomsheet.BaseBottomSheet;
import com.zenvevia.restore.ui.bottomsheet.BottomSheetAlert;
import com.zenvevia.restore.ui.bottomsheet.PremiumDialog;
import com.zenvevia.restore.ui.bottomsheet.ProgressUpdateDialog;
import com.zenvevia.restore.ui.calendar.BackupCalEventFragment;
import com.zenvevia.restore.ui.calllogs.ArchivedCallLogsFragment;
import com.zenvevia.restore.ui.contacts.BackupContactsFragment;
import com.zenvevia.restore.ui.sms.ArchivedSmsFragment;
import com.zenvevia.restore.ui.sms.ConversationSelectorActivity;
import com.karumi.dexter.Dexter;

import java.util.ArrayList;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewActionListener implements View.OnClickListener {
    /**
     * Values 0 to 10 select specific branches. Any other value falls through to the default
     * branch, which expects a ConversationSelectorActivity.
     */
    public final int kind;
    /**
     * The screen or dialog the click acts on. Its type must match kind.
     */
    public final Object target;

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0: {
                BackupAll backupAll = (BackupAll) target;
                // An unchecked box starts a request for both call-log permissions, and
                // CallLogsPermissionListener handles the outcome. A checked box is cleared
                // directly here, and CALL_LOGS is removed from selectedTypes.
                if (!backupAll.getBinding().callLogsCheck.isChecked()) {
                    Dexter.withContext(backupAll)
                            .withPermissions("android.permission.READ_CALL_LOG",
                            "android.permission.WRITE_CALL_LOG").withListener(new CallLogsPermissionListener(backupAll)).check();
                } else {
                    backupAll.selectedTypes.remove(BackupType.CALL_LOGS);
                    backupAll.getBinding().callLogsCheck.setChecked(false);
                }
                return;
            }
            case 1: {
                androidx.fragment.app.FragmentActivity mainMenu = (MainMenu) target;
                // The premium dialog is shown with an empty fragment tag.
                new PremiumDialog().show(mainMenu.getSupportFragmentManager(), "");
                return;
            }
            case 2: {
                BackupAppsFragment backupAppsFragment = (BackupAppsFragment) target;
                // The path picker gets a handler bound to the same fragment, which receives the
                // chosen path.
                backupAppsFragment.pickPath(new BackupAppsSearchHandler(backupAppsFragment));
                return;
            }
            case 3: {
                Fragment miEntryFragment = (MiEntryFragment) target;
                Objects.requireNonNull(miEntryFragment);
                // Starting developer settings can fail, for example when no activity handles the
                // intent. In that case an error alert is shown instead of crashing.
                try {
                    miEntryFragment.startActivity(new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS"));
                } catch (Exception e) {
                    String title = miEntryFragment.getString(R.string.error);
                    String message = miEntryFragment.getString(R.string.installer_miui_warning_oof);
                    SimpleAlertDialogFragment simpleAlertDialogFragment = new SimpleAlertDialogFragment();
                    // title and message are passed as fragment arguments in a Bundle, so they
                    // survive the dialog fragment being recreated.
                    Bundle bundle = new Bundle();
                    bundle.putCharSequence("title", title);
                    bundle.putCharSequence("message", message);
                    simpleAlertDialogFragment.setArguments(bundle);
                    // The alert is attached to the fragment's child manager under the tag
                    // "alert_oof".
                    simpleAlertDialogFragment.show(miEntryFragment.getChildFragmentManager(), "alert_oof");
                }
                return;
            }
            case 4: {
                BackupTargetDialog backupTargetDialog = (BackupTargetDialog) target;
                ((BackupBaseActivity) backupTargetDialog.requireActivity()).chooseBackupDirectory(new PreferenceSelectionLambda(backupTargetDialog));
                return;
            }
            case 5: {
                BottomSheetAlert bottomSheetAlert = (BottomSheetAlert) target;
                Function0<Unit> positiveAction = bottomSheetAlert.onCancel;
                if (positiveAction != null) {
                    // The cancel action runs before A0(). A0() runs even when no action is set.
                    positiveAction.invoke();
                }
                // The dialog is dismissed whether or not a cancel action was set.
                bottomSheetAlert.dismiss();
                return;
            }
            case 6: {
                BaseBottomSheet baseBottomSheet = (ProgressUpdateDialog) target;
                // finishAffinity closes this activity and the ones below it that share its
                // affinity. The ad is then requested from the same host.
                Activity activity = baseBottomSheet.hostListener;
                if (activity != null) {
                    activity.finishAffinity();
                }
                BackupBaseActivity host = baseBottomSheet.hostListener;
                if (host != null) {
                    host.showInterstitialAd();
                }
                return;
            }
            case 7: {
                BackupCalEventFragment backupCalEventFragment = (BackupCalEventFragment) target;
                ArchivedCalEventViewModel listener = backupCalEventFragment.listener;
                if (listener != null) {
                    // With no listener attached, the click does nothing.
                    listener.reset();
                }
                return;
            }
            case 8: {
                ArchivedCallLogsFragment archivedCallLogsFragment = (ArchivedCallLogsFragment) target;
                CheckableFileListAdapter adapter = archivedCallLogsFragment.adapter;
                if (adapter != null) {
                    ArrayList<FileInfo> selected = adapter.selected;
                    if (selected != null) {
                        // The selection is copied, so later changes to the adapter's selection do
                        // not alter the list the confirm action deletes.
                        ArrayList<FileInfo> selectedCopy = new ArrayList<>(selected);
                        BackupBaseActivity host = archivedCallLogsFragment.host;
                        if (host != null) {
                            String title = archivedCallLogsFragment.getString(R.string.alert);
                            // The prompt is the delete-selected text with '?' appended. Confirming
                            // runs ArchivedFilesActionLambda on the copied list.
                            BackupUtils.showConfirmDialog(host, title,
                                    new StringBuilder()
                                    .append(archivedCallLogsFragment.getString(R.string.delete_selected_backups)).append('?').toString(),
                                    new ArchivedFilesActionLambda(archivedCallLogsFragment, selectedCopy));
                        }
                    }
                }
                return;
            }
            case 9: {
                BackupContactsFragment backupContactsFragment = (BackupContactsFragment) target;
                BackupViewModel listener = backupContactsFragment.listener;
                if (listener != null) {
                    // Passes the fragment's current backup action type together with true.
                    listener.applyBackupAction(backupContactsFragment.getBackupActionType(), true);
                }
                return;
            }
            case 10: {
                ArchivedSmsFragment archivedSmsFragment = (ArchivedSmsFragment) target;
                CheckableFileListAdapter adapter = archivedSmsFragment.adapter;
                if (adapter != null) {
                    ArrayList<FileInfo> selected = adapter.selected;
                    if (selected != null) {
                        // Unlike kind 8, the adapter's own list is passed on without a copy.
                        archivedSmsFragment.startUpload(selected);
                    }
                }
                return;
            }
            default: {
                Activity conversationSelectorActivity = (ConversationSelectorActivity) target;
                // Closes the selector without setting a result.
                conversationSelectorActivity.finish();
                return;
            }
        }
    }

    /**
     * The target is cast according to kind only when a click arrives, not here.
     */
    public ViewActionListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
}
