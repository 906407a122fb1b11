/*
 * Routes many unrelated callback interfaces through one class: each instance holds a receiver
 * object and an integer case, and each callback casts the receiver to the type it expects and acts
 * on it. Only onChanged and apply branch on the case. onChanged serves observers for menu,
 * restore, app, contact, text-scale and SMS screens, while apply handles a cursor, an impression
 * and a session event. The other callbacks ignore the case and assume one receiver type, so
 * pairing a receiver with the wrong case or interface fails with a ClassCastException when the
 * callback runs.
 */
package dispatch;

import a6.e_2;
import a6.f_2;
import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.lifecycle.Observer;
import androidx.preference.Preference;
import androidx.preference.SwitchPreference;
import androidx.preference.TwoStatePreference;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.AppListAdapter;
import app.adapter.AppListAdapter.AppFilter;
import app.adapter.FileListAdapter;
import app.backupui.BackupBaseActivity;
import app.core.BackupUtils;
import app.listeners.RestoreStartAction;
import app.backup.callbacks.o_2;
import backup.restore.contacts.sms.R;
import browser.DirectoryAdapter;
import app.crashlytics.g72;
import com.zenvevia.restore.App;
import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.model.SmsBackupHolder;
import com.zenvevia.restore.override.FilePickerActivity;
import com.zenvevia.restore.ui.MainMenu;
import com.zenvevia.restore.ui.RestoreActivity;
import com.zenvevia.restore.ui.apps.ArchivedAppFragment;
import com.zenvevia.restore.ui.apps.DriveAppsFragment;
import com.zenvevia.restore.ui.contacts.DriveContactsFragment;
import com.zenvevia.restore.ui.sms.ConversationSelectorActivity;
import app.metrics.t;
import androidx.appcompat.app.AlertDialog;
import entries.FileItem;
import hd.j_2;
import hd.r_2;
import java.util.ArrayList;
import java.util.List;
import k6.s_2;
import o6.m_2;
import rc.m0_2;
import rc.v0_2;
import rc.x0_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import kotlin.text.Charsets;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Shared implementation of several callbacks; {@code caseId} selects the behaviour of the
 * callbacks that serve more than one caller and {@code target} is the captured receiver.
 */
public final class CallbackDispatcher implements DirectoryAdapter.FileAdapter, Observer, m_2, Preference.OnPreferenceChangeListener, s_2.a_2, wc.a_2.a_3, Continuation, pe.c_2, m0_2.b_2, e_2 {
    /**
     * Chooses the branch in onChanged (1 to 5, 7, anything else) and in apply (10, 13, anything
     * else); an unlisted value such as 6 falls to the default branch.
     */
    public final int caseId;

    public final Object target;

    public CallbackDispatcher(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    /**
     * Requires a target that is both an f_2 and a t; the bytes are converted by a6.c_2.d before
     * being passed to its b method.
     */
    public void e(byte[] bArr) {
        f_2 contentWrapper = (f_2) this.target;
        a6.c_2 content = a6.c_2.d(bArr);
        ((t) contentWrapper).b(content);
    }

    /**
     * Mirrors the new value onto the captured switch and returns true so the change is accepted;
     * the value must be a non-null Boolean.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object obj) {
        TwoStatePreference backupRemainder = (SwitchPreference) this.target;
        backupRemainder.setChecked(((Boolean) obj).booleanValue());
        return true;
    }

    /**
     * Pops the directory stack back to the chosen entry: with [root, a, b, c] and a selected,
     * indexOf gives 1, the stack becomes [root, a], then a is removed and loaded, leaving [root].
     * The model must be in dirStack.
     */
    @Override
    public final void onDirectorySelected(FileItem model) {
        FilePickerActivity filePickerActivity = (FilePickerActivity) this.target;
        Log.e("FilePickerActivity", model.toString());
        filePickerActivity.dirStack = new ArrayList(filePickerActivity.dirStack.subList(0, filePickerActivity.dirStack.indexOf(model) + 1));
        filePickerActivity.initDirectoryList();
        filePickerActivity.loadDirectory(filePickerActivity.dirStack.remove(filePickerActivity.dirStack.size() - 1));
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.caseId) {
            case 1:
                MainMenu mainMenu = (MainMenu) this.target;
                Boolean res = (Boolean) obj;
                // The Boolean is ignored; any change just reruns observeDriveBackups.
                mainMenu.observeDriveBackups();
                return;
            case 2:
                RestoreActivity restoreActivity = (RestoreActivity) this.target;
                Boolean it = (Boolean) obj;
                // The dialog is dismissed whatever the outcome; only TRUE counts as success, so
                // false and null both show the failure message.
                AlertDialog loadingDialog = restoreActivity.progressDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                if (Boolean.TRUE.equals(it)) {
                    BackupUtils.showMessageWithAction(restoreActivity, restoreActivity.getString(R.string.success), restoreActivity.getString(R.string.deleted_all_local_backups), new RestoreStartAction(restoreActivity));
                } else {
                    BackupUtils.showMessage(restoreActivity, "", restoreActivity.getString(R.string.deleting_backups_failed));
                }
                return;
            case 3:
                ArchivedAppFragment archivedAppFragment = (ArchivedAppFragment) this.target;
                Boolean shouldRefresh = (Boolean) obj;
                // Refreshes only on TRUE and only when the adapter is non-null.
                if (Boolean.TRUE.equals(shouldRefresh)) {
                    RecyclerView.Adapter archivedAdapter = archivedAppFragment.adapter;
                    if (archivedAdapter != null) {
                        archivedAdapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
            case 4:
                DriveAppsFragment driveAppsFragment = (DriveAppsFragment) this.target;
                List list = (List) obj;
                // A null or empty list shows the empty view and any other list hides it; the list
                // still reaches the adapter even when null.
                if (list == null || list.isEmpty()) {
                    LinearLayout linearLayout = (LinearLayout) driveAppsFragment.getBinder().emptyView;
                    if (linearLayout != null) {
                        linearLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    LinearLayout linearLayout2 = (LinearLayout) driveAppsFragment.getBinder().emptyView;
                    if (linearLayout2 != null) {
                        linearLayout2.setVisibility(View.GONE);
                    }
                }
                AppListAdapter driveApps2Adapter = driveAppsFragment.adapter;
                if (driveApps2Adapter != null) {
                    driveApps2Adapter.updateAppList(list, true);
                }
                // An active search query is reapplied so the refreshed rows stay filtered.
                if (driveAppsFragment.searchQuery != null) {
                    AppListAdapter driveApps2Adapter2 = driveAppsFragment.adapter;
                    if (driveApps2Adapter2 != null) {
                        new AppFilter(driveApps2Adapter2).filter(driveAppsFragment.searchQuery);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                TextView textView = (TextView) this.target;
                Float f = (Float) obj;
                // The same factor goes to both axes, so 1.2 enlarges the text by a fifth in width
                // and height alike.
                textView.setScaleX(f);
                textView.setScaleY(f);
                return;
            case 7:
                DriveContactsFragment driveContactsFragment = (DriveContactsFragment) this.target;
                List files = (List) obj;

                if (files == null || files.isEmpty()) {
                    LinearLayout linearLayout = (LinearLayout) driveContactsFragment.getBinder().emptyView;
                    if (linearLayout != null) linearLayout.setVisibility(View.VISIBLE);
                } else {
                    LinearLayout linearLayout = (LinearLayout) driveContactsFragment.getBinder().emptyView;
                    if (linearLayout != null) linearLayout.setVisibility(View.GONE);
                }

                // Unlike case 4, a null list leaves the stored files and the adapter untouched; a
                // non-null list is copied into the fragment and submitted.
                if (files != null) {
                    driveContactsFragment.files = new ArrayList<>(files);
                    FileListAdapter adapter = driveContactsFragment.adapter;
                    if (adapter != null) {
                        adapter.submitList(files);
                    }
                }
                return;
            default:
                // A null holder is ignored; otherwise the title becomes file name and message
                // count, e.g. backup.xml with 3 messages gives "backup.xml (3)", or "null (3)"
                // when no file is selected.
                ConversationSelectorActivity conversationSelectorActivity = (ConversationSelectorActivity) this.target;
                SmsBackupHolder smsBackupHolder = (SmsBackupHolder) obj;
                if (smsBackupHolder != null) {
                    List listSms = smsBackupHolder.getListSms();
                    TextView titleView = (TextView) conversationSelectorActivity.getBinder().etTitle;
                    FileInfo selectedFile = conversationSelectorActivity.selectedFile;
                    titleView.setText((selectedFile != null ? selectedFile.getFileName() : null) + " (" + listSms.size() + ')');
                    // The holder is kept both on the activity and in the static
                    // App.smsBackupHolder before loadConversations runs.
                    conversationSelectorActivity.backupHolder = smsBackupHolder;
                    App.smsBackupHolder = smsBackupHolder;
                    conversationSelectorActivity.loadConversations();
                    return;
                }
                return;
        }
    }

    /**
     * Level 3 is Log.DEBUG, so the message appears only when debug logging is enabled for the tag;
     * the provider's value is then stored through the target's b.set.
     */
    @Override
    public void c(wc.b_2 provider) {
        mb.c_2 nativeComponentProxy = (mb.c_2) this.target;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        nativeComponentProxy.b.set((mb.a_2) provider.get());
    }

    @Override
    public Object apply(Object obj) {
        switch (this.caseId) {
            case 10: {
                s_2 eventStore = (s_2) this.target;
                Cursor cursor = (Cursor) obj;
                // Walks every remaining row, passing column 0 as an int and column 1 as a string
                // to eventStore.c with MAX_RETRIES_REACHED; the result is always null.
                while (cursor.moveToNext()) {
                    eventStore.c(cursor.getInt(0), g6.c_2.a_2.MAX_RETRIES_REACHED, cursor.getString(1));
                }
                return null;
            }
            case 13: {
                x0_2 impressionHandler = (x0_2) this.target;
                v0_2 impression = (v0_2) obj;
                // Returns what d yields on a.b(impression), given an o_2 holding the handler, the
                // impression and the number 6.
                return impressionHandler.a.b(impression).d(new o_2(impressionHandler, impression, 6));
            }
            default: {
                j_2 eventLogger = (j_2) this.target;
                r_2 sessionEvent = (r_2) obj;
                // Serializes the event with hd.s_2.b, logs it and returns its UTF-8 bytes.
                String encodedEvent = hd.s_2.b.a(sessionEvent);
                Log.d("EventGDTLogger", "Session Event: " + encodedEvent);
                return encodedEvent.getBytes(Charsets.UTF_8);
            }
        }
    }

    @Override
    public Object then(Task task) {
        // Copies the task's outcome into the captured source: success sets the result, a failure
        // with an exception sets that exception, and a task without one, such as a cancelled task,
        // leaves the source unset.
        TaskCompletionSource completionSource = (TaskCompletionSource) this.target;
        if (task.isSuccessful()) {
            completionSource.setResult(task.getResult());
        } else if (task.getException() != null) {
            completionSource.setException(task.getException());
        }
        return null;
    }

    /**
     * commit writes the REWARD_GIVEN flag synchronously, so it is stored before the method
     * returns; the ad argument is not used.
     */
    @Override
    public void b(g72 rewardedAd) {
        ((BackupBaseActivity) this.target).getPreferenceManager().prefs.edit().putBoolean("REWARD_GIVEN", true).commit();
        Log.e("Rewarded", "Given");
    }
}
