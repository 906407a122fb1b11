/*
 * Bundles callbacks for several unrelated flows behind one class that implements an Observer, a
 * database operation, an Action, a Function, a Task Continuation and a purchase-acknowledge
 * listener. apply and onChanged read the kind field to pick a branch, while then, run and
 * onAcknowledgePurchaseResponse ignore it and treat owner and payload the same way every time. The
 * branches cover event lookups, impression counting, purchase acknowledgement, in-flight request
 * bookkeeping, upload progress, backup deletion results and conversation loading. Owner and
 * payload are cast without checks, so the kind given at construction must match their types.
 */
package app.callbacks;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.adapter.CheckableFileListAdapter;
import app.adapter.ConversationAdapter;

import backup.restore.contacts.sms.R;

import billing.BillingManager;
import billing.BillingResultRunnable;
import billing.PurchaseRunnable;

import campaigns.CampaignState;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.zenvevia.restore.model.AppNode;
import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.model.ProgressType;
import com.zenvevia.restore.model.ProgressUpdate;
import com.zenvevia.restore.services.FileUploader;
import com.zenvevia.restore.ui.calllogs.ArchivedCallLogsFragment;
import com.zenvevia.restore.ui.calllogs.CallLogsActivity;
import com.zenvevia.restore.ui.sms.ConversationSelectorActivity;
import com.google.protobuf.w_2;



import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import logging.LogTag;

import messagemodel.ImpressionRequest;

import messaging.ImpressionClearer;
import messaging.ImpressionItem;
import messaging.ImpressionResultHandler;
import messaging.ImpressionStore;

import metrics.EventContext;

import persistence.EventStore;

import purchases.PurchaseRecord;

import reactive.Action;
import reactive.Function;

import requests.RequestTracker;

import kotlin.jvm.internal.Intrinsics;

import rx.ObservableSource;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Continuation;

import text.LogStrings;

import app.core.BackupUtils;

public final class TaskDispatcher
        implements Observer, EventStore.Operation, Action, Function, Continuation, AcknowledgePurchaseResponseListener
{
    /**
     * Read only by apply and onChanged; then, run and onAcknowledgePurchaseResponse do not look at
     * it.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;
    
    @Override
    public final Object apply(final Object o) {
        switch (this.kind) {
            case 4: {
                final EventStore eventStore = (EventStore)this.owner;
                final EventContext eventContext = (EventContext)this.payload;
                final SQLiteDatabase database = (SQLiteDatabase)o;
                final LogTag logTag = EventStore.LOG_TAG;
                // Looks up the row id for the event context in the given database; when no context
                // exists the answer is FALSE without running a query.
                final Long contextId = eventStore.findContextId(database, eventContext);
                Boolean hasEvents;
                if (contextId == null) {
                    hasEvents = Boolean.FALSE;
                }
                else {
                    // LIMIT 1 stops at the first matching event, so the result only says whether
                    // one exists; the cursor is closed in finally even if moveToNext throws.
                    final Cursor rawQuery = eventStore.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[] { contextId.toString() });
                    try {
                        hasEvents = rawQuery.moveToNext();
                    }
                    finally {
                        rawQuery.close();
                    }
                }
                return hasEvents;
            }
            // Every kind other than 4 counts an impression: the existing item has its start time
            // cleared and its count raised by one, so 2 becomes 3, and the updated item is stored
            // under the request key in a store built from the given one.
            default: {
                final ImpressionStore impressionStore = (ImpressionStore)this.owner;
                final ImpressionRequest impressionRequest = (ImpressionRequest)this.payload;
                final ImpressionItem impressionItem = (ImpressionItem)o;
                final ImpressionStore emptyStore = ImpressionResultHandler.EMPTY_STORE;
                final com.google.protobuf.n_2.a_2 builder = ImpressionItem.newBuilder(impressionItem);
                builder.l();
                ImpressionItem.clearStartTime((ImpressionItem)builder.s);
                final long count = impressionItem.getCount() + 1L;
                builder.l();
                ImpressionItem.setCount((ImpressionItem)builder.s, count);
                final ImpressionItem impressionItem2 = (ImpressionItem)builder.j();
                final com.google.protobuf.n_2.a_2 storeBuilder = ImpressionStore.newBuilder(impressionStore);
                final String key = impressionRequest.getKey();
                // A null key throws here, before the store builder is changed.
                Objects.requireNonNull(key);
                storeBuilder.l();
                ((w_2)ImpressionStore.getMutableEntries((ImpressionStore)storeBuilder.s)).put(key, impressionItem2);
                // The rebuilt store is returned in place of the input store.
                return (ImpressionStore)storeBuilder.j();
            }
        }
    }
    
    @Override
    public final void onAcknowledgePurchaseResponse(final BillingResult obj) {
        final BillingManager billingManager = (BillingManager)this.owner;
        final PurchaseRecord purchaseRecord = (PurchaseRecord)this.payload;
        Objects.requireNonNull(billingManager);
        if (obj.a == 0) {
            billingManager.getHandler().post(new PurchaseRunnable(billingManager, purchaseRecord, 2));
        }
        else {
            billingManager.log(LogStrings.newBuilder("Handling acknowledges: error during acknowledgment attempt: ").append(obj.b).toString());
            billingManager.getHandler().post(new BillingResultRunnable(billingManager, obj, 1));
        }
    }
    
    @Override
    public final Object then(final Task resultEvent) {
        final RequestTracker requestTracker = (RequestTracker)this.owner;
        final String key = (String)this.payload;
        synchronized (requestTracker) {
            requestTracker.inFlightRequests.remove(key);
            return resultEvent;
        }
    }
    
    @Override
    public final void onChanged(final Object o) {
        switch (kind) {
            case 0: {
                final FileUploader uploader = (FileUploader)owner;
                final AppNode appNode = (AppNode)payload;
                final ProgressUpdate update = (ProgressUpdate)o;
                final String channelId = FileUploader.channelId;
                Intrinsics.checkNotNullParameter(uploader, "this$0");
                Intrinsics.checkNotNullParameter(appNode, "$this_apply");
                // The progress share of the total is scaled to a percent and truncated by the int
                // cast.
                uploader.updateNotification(appNode, (int)(update.getCurrentProgress() / update.getTotal() * 100));
                // Mirrors the downloader flow: each SUCCESS counts one item, broadcasts
                // APP_DOWNLOAD, removes the item, then stops the service when nothing is pending
                // or starts the next upload; ERROR stops the service.
                if (update.getProgressType() == ProgressType.SUCCESS) {
                    uploader.completedCount++;
                    final Intent intent = new Intent();
                    intent.setAction("APP_DOWNLOAD");
                    uploader.sendBroadcast(intent);
                    uploader.pendingNodes.remove(appNode);
                    final ArrayList<AppNode> pendingNodes = uploader.pendingNodes;
                    if (pendingNodes == null || pendingNodes.isEmpty()) {
                        uploader.stopService();
                    }
                    else {
                        uploader.startUpload();
                    }
                }
                else if (update.getProgressType() == ProgressType.ERROR) {
                    uploader.stopService();
                }
                break;
            }
            case 1: {
                final ArchivedCallLogsFragment fragment = (ArchivedCallLogsFragment)owner;
                final FileInfo fileInfo = (FileInfo) payload;
                final Boolean deleted = (Boolean)o;
                final int defaultValue = ArchivedCallLogsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(fileInfo, "$fileInfo");
                // Only TRUE removes the file; FALSE or null leaves the list and adapter as they
                // are.
                if (Intrinsics.areEqual(deleted, Boolean.TRUE)) {
                    final ArrayList<FileInfo> selectedFiles = fragment.selectedFiles;
                    if (selectedFiles != null) {
                        selectedFiles.remove(fileInfo);
                    }
                    final CheckableFileListAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        // The shortened selectedFiles list is resubmitted so the adapter shows the
                        // file gone.
                        adapter.submitList(fragment.selectedFiles);
                        break;
                    }
                    break;
                }
                else {
                    break;
                }
            }
            case 2: {
                final CallLogsActivity callLogsActivity = (CallLogsActivity)owner;
                final MutableLiveData result = (MutableLiveData)payload;
                final Boolean b = (Boolean)o;
                final CallLogsActivity.Companion companion = CallLogsActivity.Companion;
                Intrinsics.checkNotNullParameter(callLogsActivity, "this$0");
                Intrinsics.checkNotNullParameter(result, "$result");
                // The dialog is dismissed and the result forwarded to the caller, null included,
                // before the message appears.
                final AlertDialog progressDialog = callLogsActivity.progressDialog;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                result.postValue(b);
                // Only an explicit TRUE counts as success; FALSE or null shows the failure text
                // with an empty title.
                if (Intrinsics.areEqual(b, Boolean.TRUE)) {
                    final String string = callLogsActivity.getString(R.string.success);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.success)");
                    final String string2 = callLogsActivity.getString(R.string.deleted_backup_file);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.deleted_backup_file)");
                    BackupUtils.showMessage(callLogsActivity, string, string2);
                    break;
                }
                else {
                    final String string3 = callLogsActivity.getString(R.string.deleting_backup_failed);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.deleting_backup_failed)");
                    BackupUtils.showMessage(callLogsActivity, "", string3);
                    break;
                }
            }
            // Every kind other than 0, 1 and 2: owner is an optional progress dialog and payload
            // the ConversationSelectorActivity, and the dialog is dismissed only when present.
            default: {
                final AlertDialog dialog = (AlertDialog)owner;
                final ConversationSelectorActivity activity = (ConversationSelectorActivity)payload;
                final List list = (List)o;
                final ConversationSelectorActivity.Launcher companion = ConversationSelectorActivity.Launcher;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (dialog != null) {
                    dialog.dismiss();
                }
                // A null or empty list shows the empty view and any other list hides it; the list,
                // even null, is still passed to the adapter below.
                if (list == null || list.isEmpty()) {
                    activity.getBinder().content.llEmpty.setVisibility(View.VISIBLE);
                }
                else {
                    activity.getBinder().content.llEmpty.setVisibility(View.GONE);
                }
                final ConversationAdapter adapter = activity.adapter;
                if (adapter != null) {
                    adapter.submitItems(list);
                }
                break;
            }
        }
    }
    
    /**
     * Argument order is owner, payload, kind.
     */
    public TaskDispatcher(final Object o, final Object o2, final int kind) {
        this.kind = kind;
        this.owner = o;
        this.payload = o2;
    }
    
    @Override
    public final void run() {
        final ImpressionClearer impressionClearer = (ImpressionClearer)this.owner;
        final CampaignState campaignState = (CampaignState)this.payload;
        final CampaignState emptyState = ImpressionClearer.EMPTY_STATE;
        Objects.requireNonNull(impressionClearer);
        impressionClearer.cachedState = ObservableSource.just(campaignState);
    }
}
