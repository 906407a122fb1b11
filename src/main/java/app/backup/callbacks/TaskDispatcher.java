/*
 * Routes many unrelated callbacks through one class: each instance pairs a target object with an
 * integer kind, and every callback method casts the target to the type it expects, so the caller
 * must build it with a matching pair or a ClassCastException follows. accept and onChanged switch
 * on kind, while apply, then, a, b and c use only the target. apply assembles a chain of wrapper
 * objects around a campaign id lookup and creates its own kind-2 instance, whose accept then
 * formats an "Already impressed" message with the flag it receives. onChanged reacts to Boolean or
 * List values for a service, two activities, a dialog and two fragments.
 */
package app.backup.callbacks;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import backup.restore.contacts.sms.R;

import com.zenvevia.restore.model.BackupActionType;
import com.zenvevia.restore.model.BackupNode;
import com.zenvevia.restore.services2.WaitingService;
import com.zenvevia.restore.ui.RestoreActivity;
import com.zenvevia.restore.ui.SplashScreen;
import com.zenvevia.restore.ui.bottomsheet.BackupTargetDialog;
import com.zenvevia.restore.ui.calendar.CalendarActivity;
import com.zenvevia.restore.ui.calendar.DriveCalEventFragment;
import com.zenvevia.restore.ui.sms.DriveSmsFragment;

import app.listeners.ObserverDispatcher;
import app.listeners.RestoreUpdateAction;
import app.backup.handlers.ResultCallback;
import ads.AdsManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import pb.j0_2;

import rc.g0_2;
import rc.t0_2;

import app.core.BackupUtils;

import app.adapter.FileListAdapter;

import app.calendar.callbacks.ReloadCalendarOnCloseAction;
import androidx.lifecycle.Observer;
import androidx.appcompat.app.AlertDialog;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.Gson;

/**
 * One instance serves a single role chosen by kind; nothing checks that the interface method being
 * called fits that kind.
 */
public final class TaskDispatcher implements Observer, fa.d_2, l6.a_2.a_3, Continuation, pe.c_2, wc.a_2.a_3, pe.b_2 {
    /**
     * Selects the branch in accept and onChanged; accept handles 0, 1 and everything else,
     * onChanged handles 0, 1, 3, 4, 5 and everything else.
     */
    public final int kind;
    /**
     * Object the callbacks act on; its runtime type must match the branch or method being called.
     */
    public final Object target;

    /**
     * Kind 0 completes the target TaskCompletionSource with obj; setResult throws
     * IllegalStateException if that source is already complete.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((TaskCompletionSource) this.target).setResult(obj);
                return;
            // Kind 1 expects obj to be a Throwable and, whatever it holds, sets the target's b
            // field to the static we.d_2.r.
            case 1:
                rc.v_2 storageClient = (rc.v_2) this.target;
                Throwable error = (Throwable) obj;
                ud.b_2 emptyImpressions = rc.v_2.c;
                storageClient.b = (le.h_2<ud.b_2>) (le.h_2) we.d_2.r;
                return;
            // Every other kind, including the 2 created in apply, takes a campaign target and a
            // Boolean; the message depends on whether x.f_2.a matches campaign.J() with 1 or with
            // 2, and any other result does nothing. With flag true the first message ends in "? :
            // true".
            default:
                td.b_2 campaign = (td.b_2) this.target;
                Boolean flag = (Boolean) obj;
                if (x.f_2.a(campaign.J(), 1)) {
                    androidx.activity.n_2.n(String.format("Already impressed campaign %s ? : %s", campaign.M().H(), flag));
                    return;
                } else if (x.f_2.a(campaign.J(), 2)) {
                    androidx.activity.n_2.n(String.format("Already impressed experiment %s ? : %s", campaign.H().H(), flag));
                    return;
                } else {
                    return;
                }
        }
    }

    /**
     * Ignores kind. A campaign for which I() is true is returned at once through le.h_2.i;
     * otherwise stored entries are read, reduced to ids and compared with this campaign's id, and
     * the campaign is mapped onward by d4.s_2 after the kind-2 dispatcher and the k6.r_2.v filter
     * have seen the result.
     */
    @Override
    public final Object apply(Object obj) {
        g0_2 streamManager = (g0_2) this.target;
        td.b_2 campaign = (td.b_2) obj;
        Objects.requireNonNull(streamManager);
        if (campaign.I()) {
            return le.h_2.i(campaign);
        }
        rc.v_2 impressionStorage = streamManager.g;
        Objects.requireNonNull(impressionStorage);
        // The id comes from M() when J() matches 1 and from H() otherwise, the same test accept
        // uses to pick its message.
        String campaignId = x.f_2.a(campaign.J(), 1) ? campaign.M().G() : campaign.H().G();
        le.h_2 allImpressions = impressionStorage.a();
        d6.s_2 impressionMapper = d6.s_2.u;
        Objects.requireNonNull(allImpressions);
        // Each stage below wraps the previous object, so the order of construction is the order of
        // stages.
        we.n_2 mappedImpressions = new we.n_2<>(allImpressions, impressionMapper);
        le.l_2 impressionStream;
        // An se.d_2 supplies its own replacement through a(); anything else gets the generic
        // we.v_2 wrapper.
        if ((Object) mappedImpressions instanceof se.d_2) {
            impressionStream = ((se.d_2) (Object) mappedImpressions).a();
        } else {
            impressionStream = new we.v_2<>(mappedImpressions);
        }
        Objects.requireNonNull(impressionStream);
        int bufferSize = le.d_2.r;
        // Both limits go through c_2.d under their labels before the flattening stage that uses
        // bufferSize is built.
        androidx.window.layout.c_2.d(Integer.MAX_VALUE, "maxConcurrency");
        androidx.window.layout.c_2.d(bufferSize, "bufferSize");
        le.l_2 flattened;
        // An se.h_2 is evaluated here, once, through call(): null becomes the shared xe.d_2.r and
        // any other value a single-value xe.m_2; other inputs are wrapped in xe.f_2 with
        // bufferSize.
        if (impressionStream instanceof se.h_2) {
            Object value = ((se.h_2) impressionStream).call();
            flattened = value == null ? xe.d_2.r : new xe.m_2<>(value);
        } else {
            flattened = new xe.f_2<>(impressionStream, bufferSize);
        }
        k6.q_2 idMapper = k6.q_2.s;
        xe.k_2 impressionIds = new xe.k_2<>(flattened, idMapper);
        // A null campaign id stops the build here with NullPointerException "element is null".
        Objects.requireNonNull(campaignId, "element is null");
        re.a_2.e_2 sameId = new re.a_2.e_2<>(campaignId);
        xe.c_2 matchingIds = new xe.c_2<>(impressionIds, sameId);
        ye.a_2 anyMatch = new ye.a_2<>(matchingIds);
        Objects.requireNonNull(Boolean.FALSE, "value is null");
        ye.c_2 fallbackSingle = new ye.c_2<>();
        re.a_2.g_2 fallback = new re.a_2.g_2<>(fallbackSingle);
        ye.d_2 withFallback = new ye.d_2<>(anyMatch, fallback);
        // The campaign is the target and kind 2 falls to accept's last branch, so the message
        // names this campaign.
        TaskDispatcher impressedLogger = new TaskDispatcher(campaign, 2);
        ye.b_2 logged = new ye.b_2<>(withFallback, impressedLogger);
        k6.r_2 impressedFilter = k6.r_2.v;
        we.f_2 filtered = new we.f_2<>(logged, impressedFilter);
        d4.s_2 campaignMapper = new d4.s_2(campaign, 10);
        return new we.n_2<>(filtered, campaignMapper);
    }

    /**
     * Ignores kind and copies the task's outcome into the target TaskCompletionSource with trySet
     * calls, which return false instead of throwing when the source is already complete; the
     * return value is always null.
     */
    @Override
    public final Object then(Task task) {
        TaskCompletionSource completionSource = (TaskCompletionSource) this.target;
        ExecutorService executorService = j0_2.a;
        if (task.isSuccessful()) {
            completionSource.trySetResult(task.getResult());
            return null;
        } else if (task.getException() == null) {
            return null;
        } else {
            completionSource.trySetException(task.getException());
            return null;
        }
    }

    /**
     * Observer callback; empty starts at 1 and only the last branch clears it, for a non-empty
     * list.
     */
    @Override
    public final void onChanged(Object obj) {
        int currentKind = this.kind;
        int empty = 1;
        switch (currentKind) {
            case 0:
                // Kind 0 acts only on TRUE; FALSE or null does nothing.
                WaitingService service = (WaitingService) this.target;
                Boolean ready = (Boolean) obj;
                String channelId = WaitingService.CHANNEL_ID;
                Intrinsics.checkNotNullParameter(service, "this$0");
                if (Intrinsics.areEqual(ready, Boolean.TRUE)) {
                    String pendingJson = service.getPreferenceManager().getBackupNodes();
                    // With no stored nodes the service leaves the foreground without removing its
                    // notification and stops itself.
                    if (pendingJson == null || pendingJson.length() == 0) {
                        service.stopForeground(false);
                        service.stopSelf();
                        return;
                    }
                    // Gson needs the BackupNodeListType token to keep the BackupNode element type;
                    // the list must hold at least one node, because element 0 decides the route.
                    ArrayList arrayList = (ArrayList) new Gson().fromJson(pendingJson, new BackupNodeListType().getType());
                    // Only the first node's action type counts: DRIVE or DUAL with a network
                    // starts the backup on Wi-Fi, and on other networks too unless the Wi-Fi-only
                    // preference is set, in which case the backup is only flagged pending; any
                    // other type or no network changes nothing.
                    if ((((BackupNode) arrayList.get(0)).getBackupActionType() == BackupActionType.DRIVE || ((BackupNode) arrayList.get(0)).getBackupActionType() == BackupActionType.DUAL) && BackupUtils.isNetworkAvailable(service)) {
                        if (BackupUtils.isWifiConnected(service)) {
                            service.startBackup(service, arrayList);
                        } else if (service.getPreferenceManager().isUploadOnlyUsingWifi()) {
                            service.getPreferenceManager().setBackupPending(true);
                        } else {
                            service.startBackup(service, arrayList);
                        }
                    }
                    return;
                }
                return;
            case 1:
                // Kind 1 dismisses the progress dialog whatever the outcome; only TRUE shows the
                // success dialog with RestoreUpdateAction, while FALSE or null shows the failure
                // text with an empty title.
                RestoreActivity restoreActivity = (RestoreActivity) this.target;
                Boolean contactsDeleted = (Boolean) obj;
                RestoreActivity.RestoreCompanion restoreCompanion = RestoreActivity.companion3;
                Intrinsics.checkNotNullParameter(restoreActivity, "this$0");
                AlertDialog progressDialog = restoreActivity.progressDialog;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (Intrinsics.areEqual(contactsDeleted, Boolean.TRUE)) {
                    String successTitle = restoreActivity.getString(R.string.success);
                    Intrinsics.checkNotNullExpressionValue(successTitle, "getString(R.string.success)");
                    String successMessage = restoreActivity.getString(R.string.deleted_all_contacts);
                    Intrinsics.checkNotNullExpressionValue(successMessage, "getString(R.string.deleted_all_contacts)");
                    BackupUtils.showMessageWithAction(restoreActivity, successTitle, successMessage, new RestoreUpdateAction(restoreActivity));
                    return;
                }
                String failureMessage = restoreActivity.getString(R.string.deleting_contacts_failed);
                Intrinsics.checkNotNullExpressionValue(failureMessage, "getString(R.string.deleting_contacts_failed)");
                BackupUtils.showMessage(restoreActivity, "", failureMessage);
                return;
            case 3:
                // Kind 3: TRUE ticks accountOption, FALSE leaves it as it is; both then set
                // enabled.
                BackupTargetDialog dialog = (BackupTargetDialog) this.target;
                Boolean checked = (Boolean) obj;
                int intValue = BackupTargetDialog.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                if (Intrinsics.areEqual(checked, Boolean.TRUE)) {
                    dialog.getBinding().accountOption.setChecked(true);
                }
                // A null value throws here, before enabled is assigned.
                Intrinsics.checkNotNull(checked);
                dialog.enabled = checked;
                return;
            case 4:
                // Kind 4 mirrors kind 1 for calendar events, with ReloadCalendarOnCloseAction
                // attached to the success dialog.
                CalendarActivity calendarActivity = (CalendarActivity) this.target;
                Boolean eventsDeleted = (Boolean) obj;
                CalendarActivity.Companion calendarCompanion = CalendarActivity.Companion;
                Intrinsics.checkNotNullParameter(calendarActivity, "this$0");
                AlertDialog calendarProgressDialog = calendarActivity.progressDialog;
                if (calendarProgressDialog != null) {
                    calendarProgressDialog.dismiss();
                }
                if (Intrinsics.areEqual(eventsDeleted, Boolean.TRUE)) {
                    String eventsTitle = calendarActivity.getString(R.string.success);
                    Intrinsics.checkNotNullExpressionValue(eventsTitle, "getString(R.string.success)");
                    String eventsMessage = calendarActivity.getString(R.string.deleted_all_cal_events);
                    Intrinsics.checkNotNullExpressionValue(eventsMessage, "getString(R.string.deleted_all_cal_events)");
                    BackupUtils.showMessageWithAction(calendarActivity, eventsTitle, eventsMessage, new ReloadCalendarOnCloseAction(calendarActivity));
                    return;
                }
                String eventsFailure = calendarActivity.getString(R.string.deleting_cal_events_failed);
                Intrinsics.checkNotNullExpressionValue(eventsFailure, "getString(R.string.deleting_cal_events_failed)");
                BackupUtils.showMessage(calendarActivity, "", eventsFailure);
                return;
            case 5:
                // Kind 5 redraws the whole list only on TRUE and only once the fragment has an
                // adapter.
                DriveCalEventFragment eventFragment = (DriveCalEventFragment) this.target;
                Boolean refresh = (Boolean) obj;
                Intrinsics.checkNotNullParameter(eventFragment, "this$0");
                if (Intrinsics.areEqual(refresh, Boolean.TRUE)) {
                    RecyclerView.Adapter<?> eventAdapter = eventFragment.adapter;
                    if (eventAdapter != null) {
                        eventAdapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
            default:
                // Every other kind, including 2 and values above 5, updates the SMS file list.
                DriveSmsFragment driveSmsFragment = (DriveSmsFragment) this.target;
                List list = (List) obj;
                int intValue2 = DriveSmsFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(driveSmsFragment, "this$0");
                // Example: null or an empty list keeps empty at 1 and shows llEmpty; a list of
                // three files sets it to 0 and hides llEmpty.
                if (list != null && !list.isEmpty()) {
                    empty = 0;
                }
                if (empty != 0) {
                    LinearLayout emptyLayout = (LinearLayout) driveSmsFragment.getBinder().llEmpty;
                    if (emptyLayout != null) {
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    LinearLayout emptyLayout = (LinearLayout) driveSmsFragment.getBinder().llEmpty;
                    if (emptyLayout != null) {
                        emptyLayout.setVisibility(View.GONE);
                    }
                }
                // A null list changes only the empty view; otherwise driveFiles gets its own copy
                // while the adapter receives the list as passed.
                if (list != null) {
                    driveSmsFragment.driveFiles = new ArrayList(list);
                    FileListAdapter fileAdapter = driveSmsFragment.adapter;
                    if (fileAdapter != null) {
                        fileAdapter.submitList(list);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * The splash's consent update succeeded (kind 2): the consent form is loaded, and ResultCallback
     * decides from the stored consent status whether it shows before the continue button.
     */
    @Override
    public final void a() {
        // Ignores kind; the target must be a SplashScreen.
        SplashScreen splashScreen = (SplashScreen) this.target;
        AdsManager.loadConsentForm(splashScreen, new ResultCallback(splashScreen, 0), new ObserverDispatcher(splashScreen, 2));
    }

    /**
     * Takes the target first and the kind second and stores them without checking that they fit
     * each other.
     */
    public TaskDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Ignores kind: calls p() on the target's i field and always returns null.
     */
    @Override
    public final Object b() {
        ((j6.k_2) this.target).i.p();
        return null;
    }

    /**
     * Ignores kind: reads the provider once and stores that value in the target's a field.
     */
    @Override
    public final void c(wc.b_2 provider) {
        ((t0_2) this.target).a = provider.get();
    }
}
