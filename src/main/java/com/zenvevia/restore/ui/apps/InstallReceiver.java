/*
 * Handles package-installer status broadcasts. Success shows a success toast, a pending user
 * action launches the confirmation intent carried in the broadcast, and any other status is logged
 * and shown as a failure toast. After success and after failure it launches
 * InstallPendingCoroutine on the scope of the AppsRepo instance.
 */
package com.zenvevia.restore.ui.apps;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import backup.restore.contacts.sms.R;

import app.core.BackupUtils;
import app.backup.repo.AppsRepo;
import app.backup.repo.InstallPendingCoroutine;


import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class InstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // In PackageInstaller, 0 is STATUS_SUCCESS and -1 is STATUS_PENDING_USER_ACTION; an intent
        // without the extra also defaults to -1 and takes that branch.
        final int intExtra = intent.getIntExtra("android.content.pm.extra.STATUS", -1);
        if (intExtra != 0) {
            if (intExtra == -1) {
                final Intent intent3 = (Intent)intent.getParcelableExtra("android.intent.extra.INTENT");
                // Nothing is launched when the extra intent is missing or resolves to one of this
                // app's own activities.
                if (intent3 != null && !targetsOwnPackage(context, intent3)) {
                    // URI grant flags are removed so that starting the intent cannot pass this
                    // app's URI permissions to the target.
                    intent3.removeFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
                    // NEW_TASK is needed because the receiver's context is not an activity.
                    context.startActivity(intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
            else {
                // Any other status, such as a failure code, is logged with its status message and
                // shown to the user with the app name.
                Log.e("AppInstaller", "received " + intExtra + " and " + intent.getStringExtra("android.content.pm.extra.STATUS_MESSAGE"));
                BackupUtils.showToast(context, new StringBuilder().append(intent.getStringExtra("APP_NAME")).append(context.getString(R.string.install_failed)).toString());
                final AppsRepo appsRepo = AppsRepo.Companion.getInstance(context);
                // The pending-install coroutine runs after both success and failure, but not while
                // user action is pending.
                BuildersKt.launch(appsRepo, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InstallPendingCoroutine(appsRepo));
            }
            return;
        }
        BackupUtils.showToast(context, intent.getStringExtra("APP_NAME") + " " + context.getString(R.string.installation_success));
        final AppsRepo appsRepo2 = AppsRepo.Companion.getInstance(context);
        BuildersKt.launch(appsRepo2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InstallPendingCoroutine(appsRepo2));
    }

    private static boolean targetsOwnPackage(final Context context, final Intent target) {
        // An explicit component is used as set; otherwise the package manager resolves the intent,
        // and when nothing resolves the method returns false.
        final ComponentName component = target.getComponent() != null ? target.getComponent() : target.resolveActivity(context.getPackageManager());
        return component != null && context.getPackageName().equals(component.getPackageName());
    }
}
