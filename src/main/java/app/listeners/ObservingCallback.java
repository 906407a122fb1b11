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
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import databinding.CountBadgeBinding;
import databinding.EmptyStateBinding;

import text.StringBuilders;

import java.io.File;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class ObservingCallback implements Observer, androidx.activity.result.b_2, l6.a_2.a_3, t0.d_2, x8.a_2, pe.c_2, x8.f_2 {
    public final int kind;
    public final Object target;

    @Override
    public final void a(Object obj) {
        BackupBaseActivity backupBaseActivity = (BackupBaseActivity) target;
        androidx.activity.result.a_2 activityResult = (androidx.activity.result.a_2) obj;
        Intrinsics.checkNotNullParameter(backupBaseActivity, "this$0");
        if (activityResult != null) {
            Intent intent = activityResult.s;
            if (intent == null) {
                return;
            }
            u7.a_2 signInApi = m7.m_2.a;
            GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) intent.getParcelableExtra("googleSignInAccount");
            Status status = (Status) intent.getParcelableExtra("googleSignInStatus");
            l7.b_2 signInResult = googleSignInAccount != null ? new l7.b_2(googleSignInAccount, Status.w) : new l7.b_2(null, status == null ? Status.y : status);
            GoogleSignInAccount googleSignInAccount2 = signInResult.s;
            x8.g_2 signInTask = (signInResult.r.K() && googleSignInAccount2 != null) ? x8.j_2.e(googleSignInAccount2) : x8.j_2.d(c3.m0_2.g(signInResult.r));
            SignInSuccessListener successListener = new SignInSuccessListener(backupBaseActivity);
            x8.v_2 taskImpl = (x8.v_2) signInTask;
            taskImpl.e(x8.i_2.a, successListener);
            taskImpl.s(new SignInFailureListener(backupBaseActivity));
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
        return ((k6.d_2) target).b();
    }

    @Override
    public final x8.g_2 f(Object obj) {
        com.google.firebase.remoteconfig.internal.b_2.a_2 fetchResult = (com.google.firebase.remoteconfig.internal.b_2.a_2) target;
        gd.e_2 value = (gd.e_2) obj;
        int[] values = com.google.firebase.remoteconfig.internal.b_2.i;
        return x8.j_2.e(fetchResult);
    }

    @Override // androidx.lifecycle.u_2
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                MainMenu mainMenu = (MainMenu) target;
                List list = (List) obj;
                MainMenu.Launcher launcher = MainMenu.launcher;
                Intrinsics.checkNotNullParameter(mainMenu, "this$0");
                if (list == null || list.isEmpty()) {
                    ((CountBadgeBinding) mainMenu.getBinding().countBadge).countText.setText("0");
                    return;
                } else {
                    if (list != null) {
                        ((CountBadgeBinding) mainMenu.getBinding().countBadge).countText.setText(String.valueOf(list.size()));
                        return;
                    }
                    return;
                }
            case 1:
                AppsActivity appsActivity = (AppsActivity) target;
                Boolean bool = (Boolean) obj;
                int defaultPage = AppsActivity.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(appsActivity, "this$0");
                l.o_2 progressDialog = appsActivity.progressDialog;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                return;
            case 2:
                BackupAppsFragment backupAppsFragment = (BackupAppsFragment) target;
                List list2 = (List) obj;
                int initialSelection = BackupAppsFragment.initialSelection;
                Intrinsics.checkNotNullParameter(backupAppsFragment, "this$0");
                if (list2 == null || list2.isEmpty()) {
                    View view = backupAppsFragment.getBinder().emptyView;
                    if (view != null) {
                        view.setVisibility(0);
                    }
                } else {
                    View view2 = backupAppsFragment.getBinder().emptyView;
                    if (view2 != null) {
                        view2.setVisibility(8);
                    }
                }
                if (list2 != null) {
                    AppListAdapter2 appListAdapter2 = backupAppsFragment.adapter;
                    if (appListAdapter2 != null) {
                        appListAdapter2.setApps(list2, true);
                    }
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
                if (Intrinsics.areEqual(bool2, Boolean.TRUE)) {
                    RecyclerView.e_2 smsAdapter = driveSmsFragment.adapter;
                    if (smsAdapter != null) {
                        smsAdapter.d();
                    }
                }
                return;
            default:
                SmsDetailActivity smsDetailActivity = (SmsDetailActivity) target;
                List list3 = (List) obj;
                SmsDetailActivity.Companion companion = SmsDetailActivity.companion;
                Intrinsics.checkNotNullParameter(smsDetailActivity, "this$0");
                if (list3 == null || list3.isEmpty()) {
                    ((LinearLayout) ((EmptyStateBinding) smsDetailActivity.getBinding().emptyState).root).setVisibility(0);
                } else {
                    ((LinearLayout) ((EmptyStateBinding) smsDetailActivity.getBinding().emptyState).root).setVisibility(8);
                }
                if (list3 != null) {
                    androidx.recyclerview.widget.w_2 listAdapter = smsDetailActivity.adapter;
                    if (listAdapter != null) {
                        listAdapter.k(list3);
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
    public final Object g(x8.g_2 task) {
        Objects.requireNonNull((pb.i0_2) target);
        boolean enqueued;
        if (task.p()) {
            pb.z_2 report = (pb.z_2) task.l();
            mj0 logger = mj0.w;
            StringBuilder enqueuedMessage = StringBuilders.of("Crashlytics report successfully enqueued to DataTransport: ");
            enqueuedMessage.append(report.c());
            logger.h(enqueuedMessage.toString());
            File reportFile = report.b();
            if (reportFile.delete()) {
                StringBuilder deletedMessage = StringBuilders.of("Deleted report file: ");
                deletedMessage.append(reportFile.getPath());
                logger.h(deletedMessage.toString());
            } else {
                StringBuilder notDeletedMessage = StringBuilders.of("Crashlytics could not delete report file: ");
                notDeletedMessage.append(reportFile.getPath());
                logger.k(notDeletedMessage.toString(), null);
            }
            enqueued = true;
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.k());
            enqueued = false;
        }
        return enqueued;
    }
}
