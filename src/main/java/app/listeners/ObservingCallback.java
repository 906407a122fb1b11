/*
 * One class serves as a LiveData observer, an activity-result callback and several task and
 * callback interfaces, and each implementation casts the shared target to the type its role needs.
 * Only onChanged reads kind, which picks the screen whose UI reacts to the new value. The other
 * methods ignore kind, so an instance must be built with a target that matches the interface it is
 * registered under, or the cast fails. The activity-result path turns a sign-in result into a
 * Task, and the Task-based then reports whether a Crashlytics report was enqueued.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AppListAdapter2;
import app.adapter.AppListAdapter2.AppFilter;
import app.backupui.BackupBaseActivity;
import app.backupui.SignInFailureListener;
import app.backupui.SignInSuccessListener;

import app.crashlytics.mj0;

import com.zenvevia.restore.ui.MainMenu;
import com.zenvevia.restore.ui.apps.AppsActivity;
import com.zenvevia.restore.ui.apps.BackupAppsFragment;
import com.zenvevia.restore.ui.sms.DriveSmsFragment;
import com.zenvevia.restore.ui.sms.SmsDetailActivity;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;

import emptystate.EmptyStateBinding;


import java.io.File;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import androidx.appcompat.app.AlertDialog;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.recyclerview.widget.ListAdapter;

public final class ObservingCallback implements Observer, ActivityResultCallback, l6.a_2.a_3, t0.d_2, Continuation, pe.c_2, SuccessContinuation {
    /**
     * Chooses the onChanged branch: 0 is the main menu, 1 the apps screen, 2 the backup-apps
     * fragment, 4 the drive SMS fragment, and any other value, including 3, the SMS detail screen.
     */
    public final int kind;
    /**
     * Owner object the callbacks act on; its expected type depends on which method runs.
     */
    public final Object target;

    @Override
    public final void onActivityResult(Object obj) {
        BackupBaseActivity backupBaseActivity = (BackupBaseActivity) target;
        ActivityResult activityResult = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(backupBaseActivity, "this$0");
        // A null result, or one without data, returns silently, so neither sign-in listener runs.
        if (activityResult != null) {
            Intent intent = activityResult.getData();
            if (intent == null) {
                return;
            }
            GoogleSignInApi signInApi = Auth.GoogleSignInApi;
            // The account and status are read from the result extras under these two keys.
            GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) intent.getParcelableExtra("googleSignInAccount");
            Status status = (Status) intent.getParcelableExtra("googleSignInStatus");
            // A present account means success whatever the stored status says; with no account, a
            // missing status becomes RESULT_INTERNAL_ERROR so that a failure is still reported.
            GoogleSignInResult signInResult = googleSignInAccount != null ? new GoogleSignInResult(googleSignInAccount, Status.RESULT_SUCCESS) : new GoogleSignInResult(null, status == null ? Status.RESULT_INTERNAL_ERROR : status);
            GoogleSignInAccount googleSignInAccount2 = signInResult.getSignInAccount();
            // Success also needs a non-null account; otherwise the task fails with an ApiException
            // built from the result status.
            Task signInTask = (signInResult.getStatus().isSuccess() && googleSignInAccount2 != null) ? Tasks.forResult(googleSignInAccount2) : Tasks.forException(ApiExceptionUtil.fromStatus(signInResult.getStatus()));
            SignInSuccessListener successListener = new SignInSuccessListener(backupBaseActivity);
            Task taskImpl = (Task) signInTask;
            // The success listener is bound to the main-thread executor.
            taskImpl.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
            // Both listeners are attached to the same already-completed task, so exactly one of
            // them fires.
            taskImpl.addOnFailureListener(new SignInFailureListener(backupBaseActivity));
        }
    }

    @Override
    public final Object apply(Object obj) {
        td.b_2 value = (td.b_2) target;
        Boolean bool = (Boolean) obj;
        return value;
    }

    @Override
    public final Object b() {
        // Delegates to the target's own b method and returns its result as is.
        return ((k6.d_2) target).b();
    }

    @Override
    public final Task then(Object obj) {
        com.google.firebase.remoteconfig.internal.b_2.a_2 fetchResult = (com.google.firebase.remoteconfig.internal.b_2.a_2) target;
        gd.e_2 value = (gd.e_2) obj;
        int[] values = com.google.firebase.remoteconfig.internal.b_2.i;
        return Tasks.forResult(fetchResult);
    }

    @Override // androidx.lifecycle.u_2
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                MainMenu mainMenu = (MainMenu) target;
                List list = (List) obj;
                MainMenu.Launcher launcher = MainMenu.launcher;
                Intrinsics.checkNotNullParameter(mainMenu, "this$0");
                // Null and empty lists both show 0; otherwise the count is the list size, so a
                // list of 3 backups shows 3.
                if (list == null || list.isEmpty()) {
                    mainMenu.getBinding().appbar.tvDriveBackupsValue.setText("0");
                    return;
                } else {
                    if (list != null) {
                        mainMenu.getBinding().appbar.tvDriveBackupsValue.setText(String.valueOf(list.size()));
                        return;
                    }
                    return;
                }
            case 1:
                AppsActivity appsActivity = (AppsActivity) target;
                Boolean bool = (Boolean) obj;
                int defaultPage = AppsActivity.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(appsActivity, "this$0");
                // The dialog is dismissed whatever Boolean arrived, including null; if there is no
                // dialog, nothing happens.
                AlertDialog progressDialog = appsActivity.progressDialog;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                return;
            case 2:
                BackupAppsFragment backupAppsFragment = (BackupAppsFragment) target;
                List list2 = (List) obj;
                int initialSelection = BackupAppsFragment.initialSelection;
                Intrinsics.checkNotNullParameter(backupAppsFragment, "this$0");
                // The empty view is shown for a null or empty list and hidden otherwise, and this
                // step is skipped when the binding has no such view.
                if (list2 == null || list2.isEmpty()) {
                    View view = backupAppsFragment.getBinder().emptyView;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                } else {
                    View view2 = backupAppsFragment.getBinder().emptyView;
                    if (view2 != null) {
                        view2.setVisibility(View.GONE);
                    }
                }
                // A null list only updates the empty view, and the adapter keeps its previous
                // apps.
                if (list2 != null) {
                    AppListAdapter2 appListAdapter2 = backupAppsFragment.adapter;
                    if (appListAdapter2 != null) {
                        appListAdapter2.setApps(list2, true);
                    }
                    // Reapplying the stored search text after new apps arrive keeps the visible
                    // list filtered to the current query.
                    if (backupAppsFragment.searchQuery != null) {
                        AppListAdapter2 filterAdapter = backupAppsFragment.adapter;
                        if (filterAdapter != null) {
                            String str = backupAppsFragment.searchQuery;
                            new AppFilter(filterAdapter).filter(str);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 4:
                DriveSmsFragment driveSmsFragment = (DriveSmsFragment) target;
                Boolean bool2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(driveSmsFragment, "this$0");
                // Only an explicit TRUE refreshes the list; false or null leaves the adapter
                // untouched.
                if (Intrinsics.areEqual(bool2, Boolean.TRUE)) {
                    RecyclerView.Adapter smsAdapter = driveSmsFragment.adapter;
                    if (smsAdapter != null) {
                        smsAdapter.notifyDataSetChanged();
                    }
                }
                return;
            default:
                SmsDetailActivity smsDetailActivity = (SmsDetailActivity) target;
                List list3 = (List) obj;
                SmsDetailActivity.Companion companion = SmsDetailActivity.Companion;
                Intrinsics.checkNotNullParameter(smsDetailActivity, "this$0");
                // The empty-state container is visible for a null or empty list and gone
                // otherwise.
                if (list3 == null || list3.isEmpty()) {
                    ((LinearLayout) ((EmptyStateBinding) smsDetailActivity.getBinding().emptyState).container).setVisibility(View.VISIBLE);
                } else {
                    ((LinearLayout) ((EmptyStateBinding) smsDetailActivity.getBinding().emptyState).container).setVisibility(View.GONE);
                }
                if (list3 != null) {
                    ListAdapter listAdapter = smsDetailActivity.adapter;
                    if (listAdapter != null) {
                        // submitList lets the ListAdapter diff the new list against the current
                        // one; a null list never reaches it.
                        listAdapter.submitList(list3);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public ObservingCallback(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // x8.a_2
    public final Object then(Task task) {
        // This is only a null check on the target, which is not used otherwise.
        Objects.requireNonNull((pb.i0_2) target);
        boolean enqueued;
        if (task.isSuccessful()) {
            pb.z_2 report = (pb.z_2) task.getResult();
            mj0 logger = mj0.w;
            StringBuilder enqueuedMessage = new StringBuilder("Crashlytics report successfully enqueued to DataTransport: ");
            enqueuedMessage.append(report.c());
            logger.h(enqueuedMessage.toString());
            File reportFile = report.b();
            // The local report file is deleted after a successful enqueue; a failed delete is
            // logged, but the result stays true.
            if (reportFile.delete()) {
                StringBuilder deletedMessage = new StringBuilder("Deleted report file: ");
                deletedMessage.append(reportFile.getPath());
                logger.h(deletedMessage.toString());
            } else {
                StringBuilder notDeletedMessage = new StringBuilder("Crashlytics could not delete report file: ");
                notDeletedMessage.append(reportFile.getPath());
                logger.k(notDeletedMessage.toString(), null);
            }
            enqueued = true;
        } else {
            // The task's exception goes to the warning log, and the report file is left in place.
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            enqueued = false;
        }
        return enqueued;
    }
}
