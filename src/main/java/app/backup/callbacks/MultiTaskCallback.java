/*
 * Groups several unrelated callbacks in one class, dispatched by interface method and, for
 * onChanged and run, by kind. apply reads a page of event rows plus their metadata from a SQLite
 * database. then records the outcome of a Firebase Remote Config fetch task. onChanged handles
 * loaded calendar events for a backup, a file-deletion result, and list removals in three
 * fragments; run dispatches listener tasks or stores a converted value. Only owner and payload
 * carry state, and their types are fixed by the method and kind each instance is built for.
 */
package app.backup.callbacks;

import android.database.sqlite.SQLiteDatabase;

import backup.restore.contacts.sms.R;

import app.adapter.CheckableFileListAdapter;
import app.adapter.FileListAdapter;
import app.backup.repo.CalendarEventsRepo;
import app.backup.repo.SaveCalEventsBackupTask;
import app.calendar.callbacks.ResultHandler;
import app.core.AppPreferences;
import app.core.BackupUtils;
import app.dispatch.ListenerDispatchTask;
import app.tasks.TaskSuccessHandler;

import kotlin.coroutines.EmptyCoroutineContext;

import com.zenvevia.restore.model.BackupActionType;
import com.zenvevia.restore.model.BackupNode;
import com.zenvevia.restore.model.BackupStatus;
import com.zenvevia.restore.model.CalEventsBackupHolder;
import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.services2.BackupServiceBase;
import com.zenvevia.restore.ui.RestoreActivity;
import com.zenvevia.restore.ui.calendar.ArchivedCalEventFragment;
import com.zenvevia.restore.ui.contacts.ArchivedContactsFragment;
import com.zenvevia.restore.ui.sms.DriveSmsFragment;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import rc.m0_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.appcompat.app.AlertDialog;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class MultiTaskCallback implements Observer, k6.s_2.a_2, pe.a_2, Continuation {
    /**
     * Selects the branch in onChanged (0 to 3, any other value takes the last branch) and in run
     * (6, any other value takes the default); apply and then do not read it.
     */
    public final int kind;
    public final Object payload;
    public final Object owner;

    @Override
    public final Object apply(Object obj) {
        // For apply, owner is the store object and payload its query; obj is the open database
        // passed in by the caller.
        k6.s_2 eventStore = (k6.s_2)this.owner;
        d6.q_2 query = (d6.q_2)this.payload;
        SQLiteDatabase db = (SQLiteDatabase)obj;
        // The first read uses the full page size from eventStore.u.c() for the query's own d()
        // value.
        List<k6.i_2> events = eventStore.y(db, query, eventStore.u.c());
        a6.d_2[] adjacentQueryBehavior = a6.d_2.values();
        int limit = adjacentQueryBehavior.length;
        // Fill the remaining page space with events of the other priorities
        for(int i = 0; i < limit; ++i) {
            a6.d_2 b = adjacentQueryBehavior[i];
            // The query's own value was already read above, so it is skipped and the same rows are
            // not fetched twice.
            if(b == query.d()) {
                continue;
            }
            // Recomputed on each pass: a page size of 100 with 70 rows collected leaves 30 for
            // this read, and once the page is full the loop stops early.
            int remainingSpaceInPage = eventStore.u.c() - ((ArrayList<k6.i_2>)events).size();
            if(remainingSpaceInPage <= 0) {
                break;
            }
            d6.q_2 adjacentQuery = query.e(b);
            ((ArrayList<k6.i_2>)events).addAll(eventStore.y(db, adjacentQuery, remainingSpaceInPage));
        }
        // Keyed by the same id that event.b() returns, with a Set of key/value entries per id, as
        // the loop below reads it.
        HashMap eventIdToKeyValueMap = new HashMap();
        // Builds a SQL filter that lists every collected id; ids 4, 9 and 12 give event_id IN
        // (4,9,12), with commas only between entries. With no events the list is empty, giving
        // event_id IN ().
        StringBuilder sb = new StringBuilder("event_id").append(" IN (");
        for(int i1 = 0; i1 < ((ArrayList<k6.i_2>)events).size(); ++i1) {
            sb.append(((ArrayList<k6.i_2>)events).get(i1).b());
            if(i1 < ((ArrayList<k6.i_2>)events).size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        // Reads the name and value columns for the listed ids from event_metadata and hands the
        // cursor to k6.s_2.C together with a ResultHandler over the map.
        k6.s_2.C(db.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null), new ResultHandler(eventIdToKeyValueMap, 4));
        // A ListIterator lets each matching entry be replaced in place with set, so the list keeps
        // its order and size.
        ListIterator<k6.i_2> iterator = ((ArrayList<k6.i_2>)events).listIterator();
        while(iterator.hasNext()) {
            k6.i_2 event = iterator.next();
            // Entries with no metadata rows stay exactly as they were read.
            if(!eventIdToKeyValueMap.containsKey(event.b())) {
                continue;
            }
            d6.m_2.a_2 builder = event.a().j();
            for(Object entry: ((Set)eventIdToKeyValueMap.get(event.b()))) {
                k6.s_2.b_2 keyValue = (k6.s_2.b_2)entry;
                builder.b(keyValue.a, keyValue.b);
            }
            // The replacement keeps the original b() and c() values and carries the rebuilt a()
            // value with every metadata pair added.
            iterator.set(new k6.b_2(event.b(), event.c(), builder.c()));
        }
        return events;
    }

    @Override
    public final Object then(Task event) {
        // For then, owner is the fetch handler and payload the Date stored as the fetch time on
        // success.
        com.google.firebase.remoteconfig.internal.b_2 fetchHandler = (com.google.firebase.remoteconfig.internal.b_2)this.owner;
        Date date = (Date)this.payload;
        int[] backoffTimes = com.google.firebase.remoteconfig.internal.b_2.i;
        Objects.requireNonNull(fetchHandler);
        // Each outcome is written while holding metadataClient.b, so writers sharing that lock
        // cannot interleave; a success stores status -1 together with the date in milliseconds.
        if(event.isSuccessful()) {
            com.google.firebase.remoteconfig.internal.c_2 metadataClient = fetchHandler.g;
            synchronized(metadataClient.b) {
                metadataClient.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        }
        else {
            Exception exception = event.getException();
            // A failed task without an exception writes nothing, leaving the previous status in
            // place.
            if(exception != null) {
                // A throttling exception stores status 2 and any other exception stores status 1;
                // the last fetch time is left untouched in both cases.
                if(exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                    com.google.firebase.remoteconfig.internal.c_2 metadataClient = fetchHandler.g;
                    synchronized(metadataClient.b) {
                        metadataClient.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                }
                else {
                    com.google.firebase.remoteconfig.internal.c_2 metadataClient = fetchHandler.g;
                    synchronized(metadataClient.b) {
                        metadataClient.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        // Returns the same task, so later steps in the chain see the original result or failure.
        return event;
    }

    @Override
    public final void onChanged(Object obj) {
        // kind selects which of the callbacks this instance performs
        switch (this.kind) {
            case 0: {
                // Here owner is the backup being run and payload the service; obj is the list of
                // calendar events loaded for that backup.
                BackupNode currentBackup = (BackupNode)this.owner;
                BackupServiceBase service = (BackupServiceBase)this.payload;
                List callEvents = (List)obj;
                BackupServiceBase.Companion companion = BackupServiceBase.COMPANION;
                Intrinsics.checkNotNullParameter(currentBackup, "$currentBackup");
                Intrinsics.checkNotNullParameter(service, "this$0");
                // A null list returns with no action; a later non-null value is still handled
                // while the observer stays registered.
                if(callEvents == null) {
                    return;
                }
                // LOCAL and DUAL both save to local storage first, and for DUAL the
                // CalEventsBackupCallback then calls saveCalendarBackup; any other action goes
                // straight to saveCalendarBackup with a fresh file name.
                if(currentBackup.getBackupActionType() == BackupActionType.LOCAL || currentBackup.getBackupActionType() == BackupActionType.DUAL) {
                    BackupActionType backupActionType = currentBackup.getBackupActionType();
                    // Progress is reset to 0 and the status text is localized with the app
                    // language, passing null when preferences are missing, before the notification
                    // refresh shows it.
                    BackupServiceBase.status.setCurrentProgress(0);
                    BackupStatus backupStatus = BackupServiceBase.status;
                    AppPreferences preferences = service.preferences;
                    backupStatus.setCurrentStatus(BackupUtils.getLocalizedString(service, preferences == null ? null : preferences.getAppLanguage(), R.string.saving_calender_backup_to_local_storage));
                    service.updateNotification();
                    // The same file name goes to the save task and to the callback, so a later
                    // DUAL save reuses the local file name.
                    String filename = BackupUtils.generateBackupFileName();
                    CalEventsBackupHolder holder = new CalEventsBackupHolder(callEvents);
                    CalendarEventsRepo calendarRepo = service.calendarRepository;
                    // When calendarRepository is null, nothing is saved and no further job is
                    // started from this branch.
                    if(calendarRepo != null) {
                        Intrinsics.checkNotNullParameter(filename, "fileName");
                        MutableLiveData saveResult = new MutableLiveData<>();
                        // The task is launched on the repository's coroutine scope and is given
                        // saveResult, which the observer below reads.
                        BuildersKt.launch(calendarRepo, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveCalEventsBackupTask(calendarRepo, filename, holder, saveResult, null));
                        // Observing after the launch still works, because LiveData delivers its
                        // latest value to a newly active observer; the service is the lifecycle
                        // owner, so delivery ends when the service is destroyed.
                        saveResult.observe(service, new CalEventsBackupCallback(backupActionType, service, filename, holder));
                    }
                }
                else {
                    service.saveCalendarBackup(BackupUtils.generateBackupFileName(), new CalEventsBackupHolder(callEvents).toGson());
                }
                return;
            }
            case 1: {
                RestoreActivity activity = (RestoreActivity)this.owner;
                // Here owner is the RestoreActivity and payload the LiveData that reports the
                // deletion result back to the caller.
                MutableLiveData result = (MutableLiveData)this.payload;
                Boolean success = (Boolean)obj;
                RestoreActivity.RestoreCompanion restoreCompanion = RestoreActivity.companion3;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(result, "$result");
                AlertDialog progressDialog = activity.progressDialog;
                if(progressDialog != null) {
                    progressDialog.dismiss();
                }
                // The caller's LiveData receives the raw value on every branch, null included,
                // before any message is shown.
                result.postValue(success);
                // areEqual treats null as not TRUE, so a null result gets the failure message.
                if(Intrinsics.areEqual(success, Boolean.TRUE)) {
                    String title = activity.getString(R.string.success);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.success)");
                    String message = activity.getString(R.string.deleted_file_from_drive);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.deleted_file_from_drive)");
                    BackupUtils.showMessage(activity, title, message);
                    return;
                }
                String failMessage = activity.getString(R.string.deleting_file_failed);
                Intrinsics.checkNotNullExpressionValue(failMessage, "getString(R.string.deleting_file_failed)");
                // The failure message is shown with an empty title.
                BackupUtils.showMessage(activity, "", failMessage);
                return;
            }
            case 2: {
                ArchivedCalEventFragment fragment = (ArchivedCalEventFragment)this.owner;
                FileInfo file = (FileInfo)this.payload;
                Boolean deleted = (Boolean)obj;
                int n = ArchivedCalEventFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(file, "$fileInfo");
                // Only a TRUE result removes the file from selectedFiles and resubmits the list;
                // false or null leaves the list and the adapter unchanged.
                if(Intrinsics.areEqual(deleted, Boolean.TRUE)) {
                    ArrayList<FileInfo> myList = fragment.selectedFiles;
                    if(myList != null) {
                        myList.remove(file);
                    }
                    CheckableFileListAdapter calendarBackupListAdapter = fragment.adapter;
                    if(calendarBackupListAdapter != null) {
                        calendarBackupListAdapter.submitList(fragment.selectedFiles);
                    }
                }
                return;
            }
            case 3: {
                ArchivedContactsFragment fragment = (ArchivedContactsFragment)this.owner;
                FileInfo file = (FileInfo)this.payload;
                Boolean deleted = (Boolean)obj;
                int defaultValue = ArchivedContactsFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(file, "$fileInfo");
                // Same handling as the calendar case, applied to the contacts fragment's
                // selectedFiles and adapter.
                if(Intrinsics.areEqual(deleted, Boolean.TRUE)) {
                    ArrayList<FileInfo> myList = fragment.selectedFiles;
                    if(myList != null) {
                        myList.remove(file);
                    }
                    CheckableFileListAdapter contactsBackupListAdapter = fragment.adapter;
                    if(contactsBackupListAdapter != null) {
                        contactsBackupListAdapter.submitList(fragment.selectedFiles);
                    }
                }
                return;
            }
            default: {
                DriveSmsFragment fragment = (DriveSmsFragment)this.owner;
                FileInfo file = (FileInfo)this.payload;
                Boolean accepted = (Boolean)obj;
                int id = DriveSmsFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(file, "$fileInfo");
                // Same rule for the Drive SMS list: the file leaves driveFiles only on a TRUE
                // result.
                if(Intrinsics.areEqual(accepted, Boolean.TRUE)) {
                    ArrayList<FileInfo> myList = fragment.driveFiles;
                    if(myList != null) {
                        myList.remove(file);
                    }
                    FileListAdapter fileListAdapter = fragment.adapter;
                    if(fileListAdapter != null) {
                        fileListAdapter.submitList(fragment.driveFiles);
                    }
                }
            }
        }
    }

    @Override
    public final void run() {
        // kind 6 dispatches an action; every other kind takes the default branch, including the
        // values 0 to 3 that onChanged uses.
        switch (this.kind) {
            case 6: {
                rc.p_2 callbacks = (rc.p_2)this.owner;
                vc.a_2 action = (vc.a_2)this.payload;
                m0_2 manager = callbacks.f;
                vc.i_2 message = callbacks.h;
                Objects.requireNonNull(manager);
                // When message.b.c is false, the id task's success goes to a TaskSuccessHandler on
                // manager.g and manager.d is called with fiam_action; the listener loop below runs
                // either way.
                if(!message.b.c) {
                    manager.c.getId().addOnSuccessListener(manager.g, new TaskSuccessHandler(manager, message, 1));
                    manager.d(message, "fiam_action", true);
                }
                rc.m_2 registry = manager.f;
                // Notify every registered listener on its executor
                for(rc.m_2.a_2 listener : (Collection<rc.m_2.a_2>)registry.b.values()) {
                    Executor executor = registry.a;
                    Objects.requireNonNull(listener);
                    // One ListenerDispatchTask per listener, carrying the message and the action,
                    // is submitted to registry.a.
                    executor.execute(new ListenerDispatchTask(listener, message, action, 1));
                }
                return;
            }
            default: {
                rc.v_2 target = (rc.v_2)this.owner;
                ud.b_2 value = (ud.b_2)this.payload;
                ud.b_2 defaultValue = rc.v_2.c;
                Objects.requireNonNull(target);
                // Overwrites target.b with le.h_2.i applied to the payload value.
                target.b = le.h_2.i(value);
            }
        }
    }

    /**
     * Arguments are stored as given; nothing ties kind to the types of owner and payload, so a
     * mismatch fails only when the callback fires.
     */
    public MultiTaskCallback(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }
}
