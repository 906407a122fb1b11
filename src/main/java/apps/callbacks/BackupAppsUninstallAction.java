/*
 * Runs when the user confirms uninstalling an app: it opens the system uninstall screen for the
 * app's package from the application context. Whether that screen could be started is posted to a
 * new live data. A CallbackDispatcher in mode 1 for the fragment and node observes that live data
 * on the fragment's view lifecycle. The posted value reports only whether the screen started, not
 * whether the app was removed.
 */
package apps.callbacks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import app.backup.repo.AppsRepo;
import app.callbacks.CallbackDispatcher;
import app.core.BackupUtils;
import app.viewmodel.BackupViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.zenvevia.restore.model.AppNode;
import com.zenvevia.restore.ui.apps.BackupAppsFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class BackupAppsUninstallAction
        extends Lambda
        implements Function0 {

    public final BackupAppsFragment fragment;

    public final AppNode appNode;

    public BackupAppsUninstallAction(BackupAppsFragment _receiver,
                                     AppNode node) {
        super(0);
        this.fragment = _receiver;
        this.appNode = node;
    }

    @Override
    public final Object invoke() {
        BackupViewModel viewModel = fragment.viewModel;
        if (viewModel != null) {
            AppNode appNode2 = appNode;
            Intrinsics.checkNotNullParameter(appNode2, "appNode");

            AppsRepo appsRepo = viewModel.backupManager;
            // The application context outlives the fragment; starting an activity from it needs
            // the new-task flag set below.
            Context context =
                    appsRepo.context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(context, "context.applicationContext");

            String str = appNode2.getPackageName();
            Intrinsics.checkNotNullParameter(str, "packageName");

            MutableLiveData result = new MutableLiveData<>();
            try {
                Intent intent =
                        new Intent(
                                "android.intent.action.DELETE");
                intent.setData(Uri.parse("package:" + str));
                intent.putExtra(
                        "android.intent.extra.UNINSTALL_ALL_USERS", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                // postValue hands the value to the main thread later, and the observer attached
                // below receives the latest value once it is active, so registering after the post
                // still delivers it.
                result.postValue(true);
            } catch (Exception e) {
                BackupUtils.showToast(context,
                        "Unable to uninstall App");
                // Any exception while building or starting the intent ends here: the user sees a
                // toast and observers receive false.
                result.postValue(false);
            }

            result.observe(fragment.getViewLifecycleOwner(), new CallbackDispatcher(fragment, appNode, 1));
        }
        return Unit.INSTANCE;
    }
}
