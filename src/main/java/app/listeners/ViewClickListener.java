/*
 * A second shared click listener with the same scheme: kind, fixed at construction, picks the
 * branch and the type target is cast to. The branches toggle calendar backup behind a Dexter
 * permission request, open the main menu drawer, back up selected apps, tell a MIUI entry host to
 * continue, forward ad and cancel requests from dialogs, start a Drive upload or reload files, and
 * return the chosen conversation addresses for any kind above 8. A target of the wrong type for
 * its kind fails with ClassCastException.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.adapter.AppListAdapter3;
import app.adapter.CheckableFileListAdapter;
import app.adapter.ConversationAdapter;
import app.backupui.BackupBaseActivity;
import app.calendar.callbacks.ArchivedCalEventViewModel;
import app.contacts.BackupViewModel;
import app.core.BackupUtils;

import backup.restore.contacts.sms.R;

import com.zenvevia.restore.model.AppNode;
import com.zenvevia.restore.model.BackupType;
import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.ui.BackupAll;
import com.zenvevia.restore.ui.MainMenu;
import com.zenvevia.restore.ui.apps.ArchivedAppFragment;
import com.zenvevia.restore.ui.apps.miui.MiEntryFragment;
import com.zenvevia.restore.ui.bottomsheet.ContentLockedDialog;
import com.zenvevia.restore.ui.bottomsheet.ProgressUpdateDialog;
import com.zenvevia.restore.ui.calendar.BackupCalEventFragment;
import com.zenvevia.restore.ui.calllogs.ArchivedCallLogsFragment;
import com.zenvevia.restore.ui.contacts.BackupContactsFragment;
import com.zenvevia.restore.ui.sms.ConversationSelectorActivity;
import com.karumi.dexter.Dexter;

import java.util.ArrayList;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * Values 0 to 8 select specific branches. Any other value falls through to the default branch,
     * which expects a ConversationSelectorActivity.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0: {
                BackupAll backupAll = (BackupAll) target;
                // An unchecked box starts a request for both calendar permissions, and
                // CalendarPermissionListener handles the outcome. A checked box is cleared
                // directly here, and CALENDARS is removed from selectedTypes.
                if (!backupAll.getBinding().calendarsCheck.isChecked()) {
                    Dexter.withContext(backupAll)
                            .withPermissions("android.permission.READ_CALENDAR",
                            "android.permission.WRITE_CALENDAR").withListener(new CalendarPermissionListener(backupAll)).check();
                } else {
                    backupAll.selectedTypes.remove(BackupType.CALENDARS);
                    backupAll.getBinding().calendarsCheck.setChecked(false);
                }
                return;
            }
            case 1: {
                MainMenu mainMenu = (MainMenu) target;
                DrawerLayout drawerLayout = (DrawerLayout) mainMenu.getBinding().drawerLayout;
                // 8388611 is Gravity.START: open the start drawer
                // A layout without a start drawer throws here instead of ignoring the click.
                drawerLayout.openDrawer(8388611);
                return;
            }
            case 2: {
                ArchivedAppFragment fragment = (ArchivedAppFragment) target;
                // The list is cleared first, so it holds only this click's selection. For example,
                // with 2 apps left over and 3 selected now, 3 apps are passed on.
                fragment.selectedApps.clear();
                AppListAdapter3 adapter = fragment.adapter;
                if (adapter != null) {
                    ArrayList<AppNode> apps = adapter.getSelectedApps();
                    fragment.selectedApps.addAll(apps);
                    app.viewmodel.BackupViewModel selectionListener = fragment.viewModel;
                    if (selectionListener != null) {
                        // The app list and the fragment's host go to the view model together.
                        selectionListener.backupApps(fragment.selectedApps, fragment.host);
                    }
                    // The selection is cleared even when no view model is set. No apps are backed
                    // up in that case.
                    fragment.clearSelection();
                }
                return;
            }
            case 3: {
                Fragment fragment = (MiEntryFragment) target;
                Objects.requireNonNull(fragment);
                try {
                    // The continue listener is looked up in the parent fragment first, then in the
                    // activity.
                    Fragment parent = fragment.getParentFragment();
                    MiEntryFragment.OnContinueListener listener;
                    if (parent != null) {
                        listener = (MiEntryFragment.OnContinueListener) parent;
                    } else {
                        listener = (MiEntryFragment.OnContinueListener) fragment.getActivity();
                    }
                    if (listener != null) {
                        listener.onContinue();
                    }
                    return;
                } catch (Exception e) {
                    // A host that does not implement OnContinueListener fails the cast. That
                    // failure, and any exception thrown from onContinue, is rethrown with this
                    // same message.
                    throw new IllegalStateException("OnContinueListener not implemented in host");
                }
            }
            case 4: {
                ContentLockedDialog dialog = (ContentLockedDialog) target;
                ContentLockedDialog.ContentLockedListener listener = dialog.listener;
                if (listener != null) {
                    // The listener runs before the dialog is dismissed.
                    listener.onWatchAdClicked();
                }
                dialog.dismiss();
                return;
            }
            case 5: {
                ProgressUpdateDialog dialog = (ProgressUpdateDialog) target;
                Function0<Unit> cancelAction = dialog.cancelListener;
                if (cancelAction != null) {
                    // The order is: cancel action, dismiss, then the interstitial ad from the
                    // host, if one is attached.
                    cancelAction.invoke();
                }
                dialog.dismiss();
                BackupBaseActivity host = dialog.hostListener;
                if (host != null) {
                    host.showInterstitialAd();
                }
                return;
            }
            case 6: {
                BackupCalEventFragment fragment = (BackupCalEventFragment) target;
                ArchivedCalEventViewModel listener = fragment.listener;
                if (listener != null) {
                    listener.cancel();
                }
                return;
            }
            case 7: {
                ArchivedCallLogsFragment fragment = (ArchivedCallLogsFragment) target;
                CheckableFileListAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    ArrayList<FileInfo> selected = adapter.selected;
                    if (selected != null) {
                        // The adapter's own selected list starts the Drive upload.
                        fragment.startDriveUpload(selected);
                    }
                }
                return;
            }
            case 8: {
                BackupContactsFragment fragment = (BackupContactsFragment) target;
                BackupViewModel listener = fragment.listener;
                if (listener != null) {
                    // With no listener attached, the click does nothing.
                    listener.reloadFiles();
                }
                return;
            }
            default: {
                ConversationSelectorActivity activity = (ConversationSelectorActivity) target;
                ConversationAdapter adapter = activity.adapter;
                ArrayList<String> selected;
                if (adapter != null) {
                    selected = adapter.selectedAddresses;
                } else {
                    selected = null;
                }
                // An empty selection shows an alert and keeps the screen open. Any other case
                // takes the else branch and returns the list.
                if (selected != null && selected.size() == 0) {
                    String title = activity.getString(R.string.alert);
                    String message = activity.getString(R.string.must_select_at_least_one_converstaion);
                    BackupUtils.showMessage(activity, title, message);
                } else {
                    // When there is no adapter, selected is null and requireNonNull throws a
                    // NullPointerException here.
                    Objects.requireNonNull(selected);
                    Intent intent = new Intent();
                    intent.putExtra("SELECTED", selected);
                    // -1 is Activity.RESULT_OK. The caller reads the addresses from the "SELECTED"
                    // extra.
                    activity.setResult(-1, intent);
                    activity.finish();
                }
                return;
            }
        }
    }

    /**
     * The target is cast according to kind only when a click arrives, not here.
     */
    public ViewClickListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
}
