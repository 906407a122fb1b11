/*
 * Routes several unrelated callbacks through one object, with behaviour chosen by the integer kind
 * and with owner and payload cast to whatever types that kind expects. As an Observer it takes a
 * Boolean delete result and updates a restore screen, a fragment's file list or the SMS screen. As
 * a function it either rewrites the campaign impressions without a given set of ids, or builds a
 * source chain for an impression request. As a runnable it dismisses an in-app message and
 * notifies registered listeners, ignoring kind. Every branch casts without checking, so callers
 * must pair each kind with matching owner and payload types.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import backup.restore.contacts.sms.R;

import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.ui.RestoreActivity;
import com.zenvevia.restore.ui.calendar.ArchivedCalEventFragment;
import com.zenvevia.restore.ui.contacts.ArchivedContactsFragment;
import com.zenvevia.restore.ui.contacts.DriveContactsFragment;
import com.zenvevia.restore.ui.sms.SmsActivity;
import com.google.protobuf.GeneratedMessageLite;

import app.adapter.CheckableFileListAdapter;
import app.adapter.FileListAdapter;
import app.backup.callbacks.MultiTaskCallback;
import app.callbacks.TaskDispatcher;
import app.core.BackupUtils;
import app.ui.listeners.FragmentCallback;

import functions.ChangeCallback;
import functions.ChangeListener;

import messaging.DismissListener;
import messaging.ImpressionClearer;
import messaging.ImpressionItem;
import messaging.ImpressionResultHandler;
import messaging.ImpressionStore;
import messaging.ImpressionTask;
import messaging.InAppMessageManager;
import messaging.ListenerRegistry;

import campaigns.CampaignState;
import campaigns.Impression;

import model.DisplayMessage;
import model.ImpressionRequest;

import session.ImpressionSession;

import sources.CombinedSource;
import sources.FilterSource;
import sources.MappedSource;
import sources.ValueSource;
import sources.ZipSource;

import runnables.ListPostRunnable;
import dispatch.CallbackDispatcher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import androidx.lifecycle.MutableLiveData;

/**
 * This listener class holds {@link #owner} object and onChanged() will be dispatched
 * from another classes.
 * */
public final class DispatchingCallback
    implements
        Observer,
        ChangeListener,
        ChangeCallback {

    /**
     * The object acted on. For kinds 1 and 2 it is the list of deleted files rather than the
     * screen, which sits in payload instead.
     */
    public final Object owner;
    /**
     * Second value whose type depends on kind: a MutableLiveData, a FileInfo, a fragment, a set of
     * impression ids, an ImpressionRequest or an ImpressionState.
     */
    public final Object payload;
    /**
     * Selects the branch in onChanged and apply. A kind that does not match the stored types fails
     * with a ClassCastException at the first cast.
     */
    public final int kind;

    /**
     * The observed value is read as a Boolean delete result, and Boolean.TRUE.equals treats null
     * the same as false. Kinds 0 to 3 have their own cases; any other kind falls to the SMS
     * branch.
     */
    @Override
    public void onChanged(Object object) {
        switch (kind)
        {
            case 0:
            {
                var result = (MutableLiveData)payload;

                var that = (RestoreActivity) owner;
                var aBoolean = (Boolean)object;

                // The progress dialog is closed before any message, whether or not the delete
                // succeeded.
                if (that.progressDialog != null) {
                    that.progressDialog.dismiss();
                }
                // The raw result, including false or null, goes to the LiveData before the message
                // is shown, so observers learn about failures too.
                result.postValue(aBoolean);
                if (Boolean.TRUE.equals(aBoolean)) {
                    String string = that.getString(R.string.success);

                    String string2 = that.getString(R.string.deleted_file_from_drive);

                    BackupUtils.showMessage(that, string,string2);
                } else {
                    String string3 = that.getString(R.string.deleting_file_failed);
                    // The failure message is shown with an empty title.
                    BackupUtils.showMessage(that, "",string3);
                }
                break;
            }

            case 3:
            {
                // Here payload is the single file that was deleted and owner is the Drive fragment
                // holding the list.
                var fileInfo = (FileInfo)payload;
                var boolean_ = (Boolean)object;
                var that = (DriveContactsFragment)owner;

                if (Boolean.TRUE.equals(boolean_)) {
                    // On success the file is removed from the fragment's list, and the same list
                    // is handed back to the adapter. If either the list or the adapter is null,
                    // that step is skipped.
                    ArrayList<FileInfo> arrayList = that.files;
                    if (arrayList != null) {
                        arrayList.remove(fileInfo);
                    }
                    FileListAdapter fileListAdapter = that.adapter;
                    if (fileListAdapter != null) {
                        fileListAdapter.submitList(that.files);
                        break;
                    }
                }
                break;
            }

            case 2:
            {
                // Roles are reversed here compared with kinds 0 and 3: owner holds the deleted
                // files and payload holds the fragment.
                List<FileInfo> filesList = (List<FileInfo>)owner;
                var set = (Boolean)object;

                var that = (ArchivedContactsFragment)payload;

                if (Boolean.TRUE.equals(set)) {
                    // Each deleted file is removed from the selection; for example, deleting two
                    // of five selected files leaves three in the list. The adapter and the empty
                    // view are then refreshed from that same list.
                    for (FileInfo fileInfo2 : filesList) {
                        ArrayList<FileInfo> arrayList2 = that.selectedFiles;
                        if (arrayList2 != null) {
                            arrayList2.remove(fileInfo2);
                        }
                    }
                    CheckableFileListAdapter checkableFileListAdapter = that.adapter;
                    if (checkableFileListAdapter != null) {
                        checkableFileListAdapter.submitList(that.selectedFiles);
                    }
                    that.updateEmptyView(that.selectedFiles);
                    break;
                }
                break;
            }
            case 1:
            {
                // This mirrors kind 2 for the calendar fragment, with owner as the deleted files
                // and payload as the fragment; the fragment is refreshed through updateEmptyState
                // instead.
                List<FileInfo> filesList = (List<FileInfo>)owner;
                var set = (Boolean)object;

                var that = (ArchivedCalEventFragment)payload;

                if (Boolean.TRUE.equals(set)) {
                    for (FileInfo fileInfo2 : filesList) {
                        ArrayList<FileInfo> arrayList2 = that.selectedFiles;
                        if (arrayList2 != null) {
                            arrayList2.remove(fileInfo2);
                        }
                    }
                    CheckableFileListAdapter checkableFileListAdapter = that.adapter;
                    if (checkableFileListAdapter != null) {
                        checkableFileListAdapter.submitList(that.selectedFiles);
                    }
                    that.updateEmptyState(that.selectedFiles);
                    break;
                }
                break;
            }
            // Catches every kind other than 0 to 3 and handles it like kind 0, but for the SMS
            // screen.
            default:
            {
                var result = (MutableLiveData)payload;
                var that = (SmsActivity) owner;
                var aBoolean = (Boolean)object;

                if (that.progressDialog != null) {
                    that.progressDialog.dismiss();
                }
                result.postValue(aBoolean);
                if (Boolean.TRUE.equals(aBoolean)) {
                    String string = that.getString(R.string.success);
                    String string2 = that.getString(R.string.deleted_file_from_drive);
                    BackupUtils.showMessage(that, string,string2);
                    // The early return ends the success path so that the failure message below is
                    // skipped.
                    return;
                }
                String string3 = that.getString(R.string.deleting_file_failed);
                BackupUtils.showMessage(that, "",string3);
            }
        }
    }

    /**
     * When kind is 6, the input is read as the stored CampaignState and a cleared copy is written
     * back. Any other kind reads the input as an ImpressionStore and returns a chain of sources
     * built around this handler.
     */
    @Override
    public Object apply(Object object1) {
        if (kind == 6) {
            var that = (ImpressionClearer)owner;
            var impressionsToClear = (HashSet<String>)payload;
            var impressions = (CampaignState)object1;

            androidx.activity.n_2.l("Existing impressions: " + impressions.toString());
            // Only impressions whose id is not in the clear set are copied, in their original
            // order. For example, stored ids a, b, c with the set {b} give a new state holding a
            // and c.
            GeneratedMessageLite.Builder builder = CampaignState.newBuilder();
            for (Impression impression : impressions.getImpressionsList()) {
                if (!impressionsToClear.contains(impression.getId())) {
                    builder.l();
                    CampaignState.addImpression((CampaignState) builder.s, impression);
                }
            }
            var newImpressionList = (CampaignState) builder.j();
            androidx.activity.n_2.l(new StringBuilder("New cleared impression list: ").append(newImpressionList.toString()).toString());
            // The result is the storage write, with a MultiTaskCallback (kind 7) carrying the new
            // state attached to run on completion.
            return that.storage.write(newImpressionList).doOnComplete(
                new MultiTaskCallback(that, newImpressionList, 7));
        } else {
            var that = (ImpressionResultHandler) owner;
            var request = (ImpressionRequest) payload;
            var store = (ImpressionStore) object1;

            // The stored item for the request's key is used, or a fresh item from newItem when the
            // key is absent.
            ImpressionItem currentAppImpression =
                store.getOrDefault(request.getKey(), that.newItem());
            // A null item throws a NullPointerException with this message before any source is
            // built.
            Objects.requireNonNull(currentAppImpression, "The item is null");
            // The chain is built in order: the current item is combined with a FragmentCallback
            // (kind 5), zipped with a fresh item, filtered through a TaskDispatcher (kind 6) over
            // the store and request, and finally mapped by a CallbackDispatcher (kind 13).
            ValueSource previousImpression = new ValueSource<>(currentAppImpression);
            var clearPrevious =
                new FragmentCallback(that, request, 5);
            CombinedSource combined = new CombinedSource<>(
                previousImpression, clearPrevious);

            var then = new ValueSource<>(that.newItem());
            ZipSource second =
                new ZipSource<>(combined, then);

            FilterSource filter =
                new FilterSource<>(
                    second,
                    new TaskDispatcher(store, request, 6));

            return new MappedSource<>(filter, new CallbackDispatcher(that, 13));
        }
    }

    /**
     * Ignores kind: owner must be an ImpressionTask and payload the session's ImpressionState.
     */
    @Override
    public void run() {
        var that = ((ImpressionTask)owner);
        ImpressionSession.ImpressionState state = (ImpressionSession.ImpressionState)payload;

        InAppMessageManager inAppMessageManager = that.messageManager;
        DisplayMessage message = that.message;

        // Test-only messages skip the installation-id lookup and the "fiam_dismiss" event, but
        // listeners are still notified below.
        if (!message.metadata.testOnly) {
            // A DismissListener runs on the manager's executor only once the installation id
            // resolves successfully.
            inAppMessageManager.installations.getId().addOnSuccessListener(inAppMessageManager.executor,
                new DismissListener(inAppMessageManager, message, state));
            inAppMessageManager.logEvent(message, "fiam_dismiss", false);
        }

        ListenerRegistry listenerRegistry = inAppMessageManager.listenerRegistry;
        // Each registered listener gets its own ListPostRunnable (kind 1) carrying the message,
        // run on the registry's executor.
        for (ListenerRegistry.ListenerHolder listenerHolder : (Collection<ListenerRegistry.ListenerHolder>) listenerRegistry.listeners.values()) {
            Executor executor = listenerRegistry.executor;
            executor.execute(new ListPostRunnable(listenerHolder, message, 1));
        }
    }

    /**
     * No validation is done here; correctness depends on the caller pairing kind with the right
     * owner and payload types.
     */
    public DispatchingCallback(Object owner, Object payload, int kind) {
        this.owner = owner;
        this.payload = payload;
        this.kind = kind;
    }
}
