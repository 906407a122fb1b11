/*
 * Routes LiveData and task callbacks to one of several handlers, picked by the integer kind given
 * at construction together with an owner and a payload object. As an Observer, kinds 0, 1 and 2
 * handle app download progress, contact backup lists and Drive app deletion, and every other kind
 * handles a calendar file deletion result. As an Action, kind 4 stores a campaign result and every
 * other kind records an in-app message impression. Each branch casts owner and payload without
 * checking, so the caller must pair the kind with matching types.
 */
package app.callbacks;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AppListAdapter;

import backup.restore.contacts.sms.R;

import app.backup.callbacks.ContactsProgressCallback;

import campaigns.CampaignResult;

import com.zenvevia.restore.model.AppNode;
import com.zenvevia.restore.model.BackupActionType;
import com.zenvevia.restore.model.BackupNode;
import com.zenvevia.restore.model.BackupStatus;
import com.zenvevia.restore.model.ContactsBackupHolder;
import com.zenvevia.restore.model.ProgressType;
import com.zenvevia.restore.model.ProgressUpdate;
import com.zenvevia.restore.services.FileDownloader;
import com.zenvevia.restore.services2.BackupServiceBase;
import com.zenvevia.restore.ui.apps.DriveAppsFragment;
import com.zenvevia.restore.ui.calendar.CalendarActivity;

import kotlin.coroutines.EmptyCoroutineContext;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import messagemodel.DisplayMessage;

import messaging.ImpressionTask;
import messaging.InAppMessageManager;
import messaging.InstallationIdListener;
import messaging.ListenerRegistry;
import messaging.MessageHolder;
import messaging.NotifyListenerTask;

import reactive.Action;

import app.backup.repo.ContactsRepo;
import repo.SaveContactsJob;

import kotlin.jvm.internal.Intrinsics;

import sessions.ImpressionSession;

import app.core.AppPreferences;
import app.core.BackupUtils;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ActionDispatcher implements Observer, Action
{
    /**
     * Selects the branch in both onChanged and run, but the two switches cover different kinds, so
     * one value can mean different handlers in each method.
     */
    public final int kind;
    /**
     * Object the handler acts on, such as a service, fragment, activity or task; its type depends
     * on kind.
     */
    public final Object owner;
    public final Object payload;
    
    @Override
    public final void onChanged(final Object o) {
        switch (kind) {
            case 0: {
                final FileDownloader downloader = (FileDownloader) owner;
                final AppNode appNode = (AppNode) payload;
                final ProgressUpdate update = (ProgressUpdate) o;
                final FileDownloader.Companion companion = FileDownloader.Companion;
                // These checks throw when owner or payload is null, so a wrongly built dispatcher
                // fails here before any notification or broadcast.
                Intrinsics.checkNotNullParameter(downloader, "this$0");
                Intrinsics.checkNotNullParameter(appNode, "$this_apply");
                // The reported progress is multiplied by 100 and truncated by the int cast, so
                // 0.427 would give 42.
                downloader.updateNotification(appNode, (int) (update.getCurrentProgress() * 100));
                if (update.getProgressType() == ProgressType.SUCCESS) {
                    // Each SUCCESS counts one finished app and sends an APP_DOWNLOAD broadcast,
                    // which DownloadEventReceiver.DOWNLOAD_FILTER matches, before the app leaves
                    // the queue.
                    downloader.completedCount++;
                    final Intent intent = new Intent();
                    intent.setAction("APP_DOWNLOAD");
                    downloader.sendBroadcast(intent);
                    downloader.pendingNodes.remove(appNode);
                    final ArrayList<AppNode> pendingNodes = downloader.pendingNodes;
                    // The removal comes before this check: with one pending app, removing it
                    // leaves the list empty and the service stops instead of starting another
                    // download.
                    if (pendingNodes == null || pendingNodes.isEmpty()) {
                        downloader.stopService();
                    } else {
                        downloader.startNextDownload();
                    }
                } else if (update.getProgressType() == ProgressType.ERROR) {
                    downloader.stopService();
                }
                return;
            }
            case 1: {
                final BackupNode currentBackup = (BackupNode) owner;
                final BackupServiceBase service = (BackupServiceBase) payload;
                final List list = (List) o;
                final BackupServiceBase.Companion companion = BackupServiceBase.Companion;
                Intrinsics.checkNotNullParameter(currentBackup, "$currentBackup");
                Intrinsics.checkNotNullParameter(service, "this$0");
                // A null list saves nothing and changes no status.
                if (list != null) {
                    // Action types other than LOCAL and DUAL pass the serialized holder straight
                    // to saveContactsBackup; LOCAL and DUAL go through the repository path below.
                    if (currentBackup.getBackupActionType() != BackupActionType.LOCAL
                            && currentBackup.getBackupActionType() != BackupActionType.DUAL) {
                        service.saveContactsBackup(BackupUtils.createBackupFileName(), new ContactsBackupHolder(list).toGson());
                    } else {
                        final BackupActionType backupActionType = currentBackup.getBackupActionType();
                        // Progress is reset to 0 and a localized status shown before the save
                        // starts; the language is null when preferences are missing.
                        BackupServiceBase.status.setCurrentProgress(0);
                        final BackupStatus status = BackupServiceBase.status;
                        final AppPreferences preferences = service.preferences;
                        status.setCurrentStatus(BackupUtils.getLocalizedString(service, preferences != null ? preferences.getAppLanguage() : null,
                                R.string.saving_contacts_backup_to_local_storage));
                        service.updateNotification();
                        final String fileName = BackupUtils.createBackupFileName();
                        final ContactsBackupHolder holder = new ContactsBackupHolder(list);
                        final ContactsRepo repo = service.contactsRepository;
                        // Without a repository the status and notification are still updated, but
                        // no local save is started.
                        if (repo != null) {
                            Intrinsics.checkNotNullParameter(fileName, "fileName");
                            // The coroutine reports its outcome into this LiveData; observing it
                            // with the service as lifecycle owner ties the callback to the
                            // service, and because LiveData hands a new active observer its latest
                            // value, a result posted before observe still reaches
                            // ContactsProgressCallback.
                            final MutableLiveData result = new MutableLiveData<>();
                            BuildersKt.launch(repo, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveContactsJob(repo, fileName, holder, result, null));
                            // The captured action type travels with the callback, so it knows
                            // whether this save belongs to a LOCAL or a DUAL backup.
                            result.observe(service, new ContactsProgressCallback(backupActionType, service, fileName, holder, 0));
                        }
                    }
                }
                return;
            }
            case 2: {
                final DriveAppsFragment fragment = (DriveAppsFragment) owner;
                final AppNode appNode = (AppNode) payload;
                final Boolean deleted = (Boolean) o;
                final int defaultValue = DriveAppsFragment.initialSelection;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(appNode, "$appNode");
                // Comparing with TRUE treats both FALSE and null as no deletion, leaving the list
                // untouched.
                if (Intrinsics.areEqual(deleted, Boolean.TRUE)) {
                    final AppListAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        // The app leaves the full list, the filtered list and, by its id, the
                        // selection, so the three collections stay consistent.
                        adapter.allApps.remove(appNode);
                        adapter.filteredApps.remove(appNode);
                        adapter.selectedIds.remove(appNode.getId());
                    }
                    // updateEmptyState runs after the removal so it sees the shortened list;
                    // notifyDataSetChanged then redraws everything, since no removed position is
                    // tracked.
                    fragment.updateEmptyState();
                    final RecyclerView.Adapter listAdapter = fragment.adapter;
                    if (listAdapter != null) {
                        listAdapter.notifyDataSetChanged();
                    }
                }
                return;
            }
            // Every kind other than 0, 1 and 2 lands here, with a CalendarActivity owner and the
            // caller's result LiveData as payload.
            default: {
                final CalendarActivity activity = (CalendarActivity) owner;
                final MutableLiveData result = (MutableLiveData) payload;
                final Boolean deleted = (Boolean) o;
                final CalendarActivity.Companion companion = CalendarActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(result, "$result");
                final AlertDialog progressDialog = activity.progressDialog;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // The outcome is forwarded to the caller unchanged, null included, before any
                // message is shown.
                result.postValue(deleted);
                // Only an explicit TRUE shows the success message; FALSE or null shows the failure
                // text with an empty title.
                if (Intrinsics.areEqual(deleted, Boolean.TRUE)) {
                    final String string = activity.getString(R.string.success);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.success)");
                    final String string2 = activity.getString(R.string.deleted_file_from_drive);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.deleted_file_from_drive)");
                    BackupUtils.showMessage(activity, string, string2);
                } else {
                    final String string3 = activity.getString(R.string.deleting_file_failed);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.deleting_file_failed)");
                    BackupUtils.showMessage(activity, "", string3);
                }
                return;
            }
        }
    }
    
    @Override
    public final void run() {
        // Kind 4 only stores the payload on the holder; every other kind, including 0 to 2, treats
        // owner as an ImpressionTask and payload as its event.
        switch (kind) {
            case 4:
                ((MessageHolder) owner).result = (CampaignResult) payload;
                return;
            default: {
                final ImpressionTask task = (ImpressionTask) owner;
                final ImpressionSession.Event event = (ImpressionSession.Event) payload;
                final InAppMessageManager manager = task.messageManager;
                final DisplayMessage message = task.message;
                Objects.requireNonNull(manager);
                // Test messages skip the installation-id lookup, whose success listener runs on
                // the manager's executor and is not called when the lookup fails; the listener
                // loop below still runs for test messages.
                if (!message.metadata.isTestMessage) {
                    manager.installations.getId().addOnSuccessListener(manager.executor, new InstallationIdListener(manager, message, event));
                }
                final ListenerRegistry registry = manager.listenerRegistry;
                // Each registered listener gets its own NotifyListenerTask on the registry's
                // executor, so notifications run off the calling thread.
                for (final ListenerRegistry.Entry entry : (Collection<ListenerRegistry.Entry>) registry.listeners.values()) {
                    final Executor executor = registry.executor;
                    Objects.requireNonNull(entry);
                    executor.execute(new NotifyListenerTask(entry, message, event));
                }
                return;
            }
        }
    }
    
    /**
     * Argument order is owner, payload, kind; kind decides how owner and payload are later cast.
     */
    public ActionDispatcher(final Object owner, final Object payload, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }
}
