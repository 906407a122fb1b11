/*
 * Routes LiveData changes and a consent-failure callback to one of several screens. The int kind,
 * fixed at construction, decides which handler onChanged runs and how target is cast. Each handler
 * either copies a list into a screen's state and adapter, or closes a progress dialog and reports
 * a Boolean delete outcome with a message. The cast happens on every call, so a target whose type
 * does not match its kind fails with a ClassCastException only when a value arrives.
 */
package app.listeners;

import android.widget.Switch;

import androidx.lifecycle.Observer;

import app.adapter.CheckableFileListAdapter;
import app.adapter.FileListAdapter;
import app.calendar.callbacks.ReloadCalendarAction;
import app.callbacks.ValueObserver;
import app.contacts.ContactsReloadTask;
import app.core.BackupUtils;
import androidx.appcompat.app.AlertDialog;

import backup.restore.contacts.sms.R;

import com.zenvevia.restore.model.SmsBackupHolder;
import com.zenvevia.restore.ui.AutoBackup;
import com.zenvevia.restore.ui.RestoreActivity;
import com.zenvevia.restore.ui.SplashScreen;
import com.zenvevia.restore.ui.calendar.ArchivedCalEventFragment;
import com.zenvevia.restore.ui.calendar.CalendarActivity;
import com.zenvevia.restore.ui.contacts.ArchivedContactsFragment;
import com.zenvevia.restore.ui.contacts.ContactsActivity;
import com.zenvevia.restore.ui.contacts.DriveContactsFragment;

import java.util.ArrayList;

import support.ConsentRunnable;
import java.util.List;

/**
 * Observer shared by several screens; {@code kind} selects which screen's handler runs.
 */
public final class ObserverDispatcher implements Observer, ValueObserver, ConsentRunnable.FailureListener {
    /**
     * Selects the branch: 0 is AutoBackup, 1 is RestoreActivity, 3 and 4 are calendar screens, 5
     * and 6 are contacts screens, and any other value is DriveContactsFragment.
     */
    public final int kind;
    /**
     * The screen or fragment the handlers act on; the type it must have depends on kind.
     */
    public final Object target;

    public ObserverDispatcher(final Object obj, final int n) {
        this.kind = n;
        this.target = obj;
    }

    /** The splash's consent update or form failed (kind 2): the splash goes on without it. */
    @Override
    public final void onConsentInfoUpdateFailure(final String message) {
        ((SplashScreen) this.target).showContinueButton();
    }

    @Override
    public final void onChanged(final Object o) {
        switch (this.kind) {
            case 0: {
                final AutoBackup autoBackup = (AutoBackup) this.target;
                final Boolean enable = (Boolean) o;
                final Switch batterySwitch = autoBackup.getBinding().batterySwitch;
                // setChecked takes a primitive boolean, so a null value here throws a
                // NullPointerException on unboxing.
                batterySwitch.setChecked(enable);
                // The same value is stored on the activity as well as shown on the switch.
                autoBackup.batteryPromptShown = enable;
                return;
            }
            case 1: {
                final RestoreActivity restoreActivity = (RestoreActivity) this.target;
                final List list = (List) o;
                final SmsBackupHolder smsBackupHolder = restoreActivity.smsBackupHolder;
                // The list is handed over as received, including null, and the holder decides what
                // to do with it.
                smsBackupHolder.setList(list);
                return;
            }
            case 3: {
                final ArchivedCalEventFragment calEventFragment = (ArchivedCalEventFragment) this.target;
                final List list = (List) o;
                // This runs before the null check, so the empty state is updated even when no list
                // arrives.
                calEventFragment.updateEmptyState(list);
                if (list != null) {
                    // selectedFiles gets its own copy, so later edits to it do not change the list
                    // handed to the adapter. A null list leaves both selectedFiles and the adapter as
                    // they were.
                    calEventFragment.selectedFiles = new ArrayList<>(list);
                    final CheckableFileListAdapter adapter = calEventFragment.adapter;
                    if (adapter != null) {
                        adapter.submitList(list);
                    }
                }
                return;
            }
            case 4: {
                final CalendarActivity calendarActivity = (CalendarActivity) this.target;
                final Boolean deleted = (Boolean) o;
                final AlertDialog progressDialog = calendarActivity.progressDialog;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // On success the message carries a ReloadCalendarAction bound to the activity,
                // while FALSE or null shows a failure message with an empty title.
                if (Boolean.TRUE.equals(deleted)) {
                    final String string = calendarActivity.getString(R.string.success);
                    final String string1 = calendarActivity.getString(R.string.deleted_all_local_backups);
                    BackupUtils.showMessageWithAction(calendarActivity, string, string1, new ReloadCalendarAction(calendarActivity));
                }
                else {
                    final String string = calendarActivity.getString(R.string.deleting_backups_failed);
                    BackupUtils.showMessage(calendarActivity, "", string);
                }
                return;
            }
            case 5: {
                final ArchivedContactsFragment contactsFragment = (ArchivedContactsFragment) this.target;
                final List list = (List) o;
                // Mirrors case 3 for contacts: the empty view is updated first, then the selection
                // is copied and the adapter updated only for a non-null list.
                contactsFragment.updateEmptyView(list);
                if (list != null) {
                    contactsFragment.selectedFiles = new ArrayList<>(list);
                    final CheckableFileListAdapter adapter = contactsFragment.adapter;
                    if (adapter != null) {
                        adapter.submitList(list);
                    }
                }
                return;
            }
            case 6: {
                final ContactsActivity contactsActivity = (ContactsActivity) this.target;
                final Boolean deleted = (Boolean) o;
                final AlertDialog progressDialog = contactsActivity.progressDialog;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (Boolean.TRUE.equals(deleted)) {
                    final String string = contactsActivity.getString(R.string.success);
                    final String string1 = contactsActivity.getString(R.string.deleted_all_contacts);
                    // As in case 4, success attaches a ContactsReloadTask to the message, and
                    // FALSE or null shows the failure text.
                    BackupUtils.showMessageWithAction(contactsActivity, string, string1, new ContactsReloadTask(contactsActivity));
                }
                else {
                    final String string = contactsActivity.getString(R.string.deleting_contacts_failed);
                    BackupUtils.showMessage(contactsActivity, "", string);
                }
                return;
            }
            // Every kind not matched above, including 2, lands here and casts target to
            // DriveContactsFragment.
            default: {
                final DriveContactsFragment driveContactsFragment = (DriveContactsFragment) this.target;
                final Boolean b2 = (Boolean) o;
                // TRUE starts observing the drive file list, while FALSE or null clears the
                // adapter by submitting a null list.
                if (Boolean.TRUE.equals(b2)) {
                    driveContactsFragment.observeFiles();
                }
                else {
                    final FileListAdapter adapter = driveContactsFragment.adapter;
                    if (adapter != null) {
                        adapter.submitList(null);
                    }
                }
                return;
            }
        }
    }
}
