/*
 * Lets one class serve as several unrelated callbacks: the constructor stores a target object and
 * an integer kind, and each interface method casts target to the one type it expects. Results from
 * activities, cursors, input methods, observed Booleans and in-app message tasks all arrive here
 * and are forwarded to methods and fields of that target. Only onChanged reads kind, to choose
 * between call-log, Drive and SMS screens. Each instance must be built with a target whose type
 * matches the interface it is invoked through, or the cast throws ClassCastException.
 */
package v0;

import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import backup.restore.contacts.sms.R;

import com.zenvevia.restore.ui.calllogs.CallLogsActivity;
import com.zenvevia.restore.ui.calllogs.DriveCallLogsFragment;
import com.zenvevia.restore.ui.sms.SmsActivity;

import a6.LogTag;

import app.adapter.FileListAdapter;

import g6.LogEvent;

import kotlin.jvm.internal.Intrinsics;

import app.backupui.BackupBaseActivity;

import jb.ExecuteTask;

import k6.EventStore;

import androidx.appcompat.app.AlertDialog;

import app.calllogs.callbacks.CallLogsRefreshLambda;

import lb.CrashlyticsHolder;

import ob.AnalyticsEvent;
import ob.DeferredRegistrar;
import ob.ListenerRegistrar;

import app.ui.sms.SmsActivityReloadLambda;

import pe.ChangeListener;

import rc.ImpressionSuccessListener;
import rc.ImpressionTask;
import rc.InAppMessageManager;
import rc.ListenerRegistry;

import kotlin.jvm.functions.Function1;

import s0.ContentPayload;
import s0.ViewContentHelper;

import app.core.BackupUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import vc.BannerDisplay;
import vc.CardDisplay;
import vc.DisplayMessage;
import vc.ImageOnlyDisplay;
import vc.ModalDisplay;

public final class MultiCallback implements CommitContentListener, ActivityResultCallback, Observer, EventStore.Function, ListenerRegistrar, ChangeListener {
    /** Selects which result handling {@link #onChanged} performs. */
    public final int kind;
    /**
     * Each callback method casts this to its own expected type, so which type is valid depends on
     * the interface being invoked and, for onChanged, on kind.
     */
    public final Object target;

    public MultiCallback(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Acts only when the result code is -1 (Activity.RESULT_OK). The data intent is then required
     * to be non-null, and only the first entry of the "filePaths" string list is passed to the
     * activity's filePathCallback. A missing list or a null callback does nothing.
     */
    @Override
    public void onActivityResult(Object obj) {
        BackupBaseActivity backupBaseActivity = (BackupBaseActivity) this.target;
        ActivityResult result = (ActivityResult) obj;
        BackupBaseActivity.Companion companion = BackupBaseActivity.Companion;
        Intrinsics.checkNotNullParameter(backupBaseActivity, "this$0");
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            // Throws if a RESULT_OK result carries no data intent.
            Intrinsics.checkNotNull(intent);
            ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("filePaths");
            String filePath = stringArrayListExtra != null ? (String) stringArrayListExtra.get(0) : null;
            if (filePath != null) {
                Function1 callback = backupBaseActivity.filePathCallback;
                if (callback != null) {
                    callback.invoke(filePath);
                }
            }
        }
    }

    /**
     * Walks every remaining cursor row from its current position. Column 0 is read as the event id
     * and column 1 as a string, and each row is recorded as dropped with reason MESSAGE_TOO_OLD.
     * It returns null.
     */
    @Override
    public Object apply(Object obj) {
        EventStore eventStore = (EventStore) this.target;
        Cursor cursor = (Cursor) obj;
        LogTag logTag = EventStore.logTag;
        Objects.requireNonNull(eventStore);
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String string = cursor.getString(1);
            eventStore.recordDroppedEvent(id, LogEvent.DropReason.MESSAGE_TOO_OLD, string);
        }
        return null;
    }

    /**
     * Turns content committed by an input method into a ClipData payload and hands it to the view.
     * Returns true only when performReceiveContent returns null. A failed permission request logs
     * a warning and returns false before any payload is built.
     */
    public boolean commitContent(ContentInfoWrapper contentInfoWrapper, int flags, Bundle bundle) {
        View view = (View) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        // The permission request and the InputContentInfo extra apply only on SDK 25 and up, and
        // only when bit 0x1 of flags is set. Otherwise the caller's bundle, possibly null, is
        // passed through unchanged.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                contentInfoWrapper.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) contentInfoWrapper.impl.getInputContentInfo();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // Writing into a copy leaves the caller's bundle unmodified.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        ClipData clipData = new ClipData(contentInfoWrapper.impl.getDescription(), new ClipData.Item(contentInfoWrapper.impl.getContentUri()));
        // API 31 and up uses the platform-backed builder and older releases use the compat
        // builder; both get the same ClipData and source value 2.
        ContentPayload.Builder builder = sdkInt >= 31 ? new ContentPayload.Api31Builder(clipData, 2) : new ContentPayload.CompatBuilder(clipData, 2);
        builder.setLinkUri(contentInfoWrapper.impl.getLinkUri());
        builder.setExtras(bundle);
        return ViewContentHelper.performReceiveContent(view, builder.build()) == null;
    }

    /**
     * The holder's lock makes the delegate check, the pending-list add and the registration one
     * step with respect to other code synchronized on the holder. While the delegate is a
     * DeferredRegistrar, the listener is also kept in pendingListeners. In every case it is
     * registered with the current delegate.
     */
    @Override
    public void addListener(AnalyticsEvent analyticsEvent) {
        CrashlyticsHolder crashlyticsHolder = (CrashlyticsHolder) this.target;
        synchronized (crashlyticsHolder) {
            if (crashlyticsHolder.delegate instanceof DeferredRegistrar) {
                crashlyticsHolder.pendingListeners.add(analyticsEvent);
            }
            crashlyticsHolder.delegate.addListener(analyticsEvent);
        }
    }

    /**
     * Here obj is the observed Boolean. Kind 2 handles the result of deleting call-log backups,
     * kind 3 a Drive load flag, and any other kind the result of deleting SMS.
     */
    @Override
    public void onChanged(Object obj) {
        switch (this.kind) {
            case 2:
                CallLogsActivity callLogsActivity = (CallLogsActivity) this.target;
                Boolean callLogsDeleted = (Boolean) obj;
                CallLogsActivity.Companion callLogsCompanion = CallLogsActivity.Companion;
                Intrinsics.checkNotNullParameter(callLogsActivity, "this$0");
                // The progress dialog is dismissed before either outcome message is shown; a null
                // dialog is skipped.
                AlertDialog progressDialog = callLogsActivity.progressDialog;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // areEqual treats null like false. So only an explicit TRUE shows the success
                // message with a refresh action, while null or FALSE shows the failure text with
                // an empty title.
                if (Intrinsics.areEqual(callLogsDeleted, Boolean.TRUE)) {
                    String callLogsTitle = callLogsActivity.getString(R.string.success);
                    Intrinsics.checkNotNullExpressionValue(callLogsTitle, "getString(R.string.success)");
                    String callLogsMessage = callLogsActivity.getString(R.string.deleted_all_local_backups);
                    Intrinsics.checkNotNullExpressionValue(callLogsMessage, "getString(R.string.deleted_all_local_backups)");
                    BackupUtils.showMessageWithAction(callLogsActivity, callLogsTitle, callLogsMessage, new CallLogsRefreshLambda(callLogsActivity));
                    return;
                }
                String callLogsError = callLogsActivity.getString(R.string.deleting_backups_failed);
                Intrinsics.checkNotNullExpressionValue(callLogsError, "getString(R.string.deleting_backups_failed)");
                BackupUtils.showMessage(callLogsActivity, "", callLogsError);
                return;
            case 3:
                DriveCallLogsFragment driveCallLogsFragment = (DriveCallLogsFragment) this.target;
                Boolean driveLoaded = (Boolean) obj;
                int defaultValue = DriveCallLogsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(driveCallLogsFragment, "this$0");
                // TRUE starts observing the fragment's load state. FALSE or null instead clears
                // the list shown by the adapter, if one exists.
                if (Intrinsics.areEqual(driveLoaded, Boolean.TRUE)) {
                    driveCallLogsFragment.observeLoadState();
                    return;
                }
                FileListAdapter fileListAdapter = driveCallLogsFragment.adapter;
                if (fileListAdapter != null) {
                    fileListAdapter.submitList(null);
                    return;
                }
                return;
            default:
                SmsActivity smsActivity = (SmsActivity) this.target;
                Boolean smsDeleted = (Boolean) obj;
                SmsActivity.Companion smsCompanion = SmsActivity.Companion;
                Intrinsics.checkNotNullParameter(smsActivity, "this$0");
                AlertDialog smsProgressDialog = smsActivity.progressDialog;
                if (smsProgressDialog != null) {
                    smsProgressDialog.dismiss();
                }
                // Same steps as kind 2, using SMS strings and a reload action on success.
                if (Intrinsics.areEqual(smsDeleted, Boolean.TRUE)) {
                    String smsTitle = smsActivity.getString(R.string.success);
                    Intrinsics.checkNotNullExpressionValue(smsTitle, "getString(R.string.success)");
                    String smsMessage = smsActivity.getString(R.string.deleted_all_sms);
                    Intrinsics.checkNotNullExpressionValue(smsMessage, "getString(R.string.deleted_all_sms)");
                    BackupUtils.showMessageWithAction(smsActivity, smsTitle, smsMessage, new SmsActivityReloadLambda(smsActivity));
                    return;
                }
                String smsError = smsActivity.getString(R.string.deleting_sms_failed);
                Intrinsics.checkNotNullExpressionValue(smsError, "getString(R.string.deleting_sms_failed)");
                BackupUtils.showMessage(smsActivity, "", smsError);
                return;
        }
    }

    /**
     * For a message that is not a test message, an installation-id lookup is started with a
     * success listener on the manager's executor, and a "fiam_impression" event is logged with a
     * conversion flag. Every message, test or not, is then delivered to each registered listener.
     */
    @Override
    public void run() {
        ImpressionTask impressionTask = (ImpressionTask) this.target;
        final InAppMessageManager inAppMessageManager = impressionTask.manager;
        final DisplayMessage displayMessage = impressionTask.message;
        Objects.requireNonNull(inAppMessageManager);
        boolean countsAsConversion = false;
        // Test messages skip the id lookup and the impression event but still fall through to the
        // listener notification below.
        if (!displayMessage.metadata.testMessage) {
            inAppMessageManager.installations.getId().addOnSuccessListener(inAppMessageManager.executor, new ImpressionSuccessListener(inAppMessageManager, displayMessage));
            // An impression counts as a conversion when the message offers no valid action.
            switch (displayMessage.messageType) {
                // A card counts as a conversion only when neither of its two actions is valid. For
                // example, a valid primary with an invalid secondary gives false.
                case CARD: {
                    CardDisplay cardDisplay = (CardDisplay) displayMessage;
                    boolean noPrimaryAction = !inAppMessageManager.hasValidAction(cardDisplay.primaryAction);
                    boolean noSecondaryAction = !inAppMessageManager.hasValidAction(cardDisplay.secondaryAction);
                    if (noPrimaryAction && noSecondaryAction) {
                        countsAsConversion = true;
                    }
                    break;
                }
                // Single-action types count as a conversion exactly when their one action is
                // invalid.
                case MODAL:
                    countsAsConversion = !inAppMessageManager.hasValidAction(((ModalDisplay) displayMessage).action);
                    break;
                case BANNER:
                    countsAsConversion = !inAppMessageManager.hasValidAction(((BannerDisplay) displayMessage).action);
                    break;
                case IMAGE_ONLY:
                    countsAsConversion = !inAppMessageManager.hasValidAction(((ImageOnlyDisplay) displayMessage).action);
                    break;
                // For any other message type, countsAsConversion keeps its initial false.
                default:
                    androidx.activity.n_2.m("Unable to determine if impression should be counted as conversion.");
                    break;
            }
            inAppMessageManager.logEvent(displayMessage, "fiam_impression", countsAsConversion);
        }
        ListenerRegistry listenerRegistry = inAppMessageManager.listenerRegistry;
        // Each entry is dispatched as its own ExecuteTask of kind 2 on the registry's executor, in
        // the iteration order of the listeners map's values.
        for (ListenerRegistry.Entry listener : (Collection<ListenerRegistry.Entry>) listenerRegistry.listeners.values()) {
            listenerRegistry.executor.execute(new ExecuteTask(listener, displayMessage, 2));
        }
    }
}
