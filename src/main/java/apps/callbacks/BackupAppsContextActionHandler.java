/*
 * Handles a context-menu action picked for one installed app on the backup screen, as a
 * two-argument Kotlin function that takes the action and then the app node. Backup hands a
 * one-element list to the host's performAction with the fragment's chosen backup type, or shows a
 * toast when no location is chosen. Share, launch, app info and store use the repository's context
 * to reach the matching screen. Uninstall asks for confirmation and then runs
 * BackupAppsUninstallAction. Nothing happens when the fragment has no host activity.
 */
package apps.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.backupui.BackupBaseActivity;
import app.core.BackupUtils;
import app.drive.InstalledAppReader;
import app.backup.repo.AppsRepo;
import app.viewmodel.BackupViewModel;

import backup.restore.contacts.sms.R;

import kotlin.jvm.internal.Intrinsics;

import com.zenvevia.restore.model.AppContextAction;
import com.zenvevia.restore.model.AppNode;
import com.zenvevia.restore.model.BackupActionType;
import com.zenvevia.restore.ui.apps.BackupAppsFragment;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class BackupAppsContextActionHandler
        extends Lambda
        implements Function2 {

    public final BackupAppsFragment fragment;

    public BackupAppsContextActionHandler(BackupAppsFragment _receiver) {
        super(2);
        this.fragment = _receiver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AppContextAction appContextAction = (AppContextAction) obj;
        AppNode appNode = (AppNode) obj2;
        Intrinsics.checkNotNullParameter(
                appContextAction,
                "appContextAction"
        );
        Intrinsics.checkNotNullParameter(appNode, "appNode");

        // Even the branches that use the repository's context instead of the host stop here, so no
        // screen is started for a detached fragment.
        if (fragment.host == null) {
            return Unit.INSTANCE;
        }

        switch (appContextAction) {
            case BACKUP:
                int selection = BackupAppsFragment.initialSelection;
                BackupActionType actionType = fragment.getBackupActionType();
                // NONE means no backup location is chosen, so the action cannot run and only a
                // toast explains why.
                if (actionType ==
                        BackupActionType.NONE) {
                    BackupBaseActivity actAssets =
                            fragment.host;
                    if (actAssets != null) {
                        BackupUtils.showToast(actAssets, R.string.must_select_backup_location);
                    }

                } else {
                    // If host2 is null the backup is silently skipped; the break below ends the
                    // case either way.
                    AppsViewModel appsViewModel = fragment.host2;
                    if (appsViewModel != null) {
                        // performAction takes an ArrayList, so the single node is wrapped in a
                        // one-element array and turned into a list.
                        AppNode[] appNodeArr = new AppNode[1];
                        AppNode appNode2 = appNode;
                        appNodeArr[0] = appNode2;
                        ArrayList<AppNode> arrayList = CollectionsKt.arrayListOf(appNodeArr);
                        appsViewModel.performAction(actionType, arrayList);
                    }

                    break;
                }
                break;

            case SHARE:
                // Share takes the repository's context, not the host activity, as the context
                // passed to the share helper.
                BackupViewModel shareViewModel = fragment.viewModel;
                if (shareViewModel != null) {
                    Context context =
                            shareViewModel.backupManager.context;
                    BackupUtils.shareApp(
                            context,
                            appNode
                    );
                }

                break;

            case LAUNCH:
                BackupViewModel launchViewModel = fragment.viewModel;
                if (launchViewModel != null) {
                    AppsRepo launchRepo = launchViewModel.backupManager;
                    Context launchContext = launchRepo.context;
                    String launchPackage = appNode.getPackageName();
                    InstalledAppReader reader = launchRepo.installedApps;
                    // getLaunchIntentForPackage returns null for a package with no launch entry.
                    // Any exception thrown while starting the intent is caught below and shown as
                    // a toast instead of crashing.
                    Intent launchIntentForPackage =
                            reader.packageManager.getLaunchIntentForPackage(launchPackage);
                    try {
                        launchContext.startActivity(launchIntentForPackage);
                    } catch (Exception e) {
                        BackupUtils.showToast(launchContext, "Unable to Start App");
                    }
                }

                break;

            case APP_INFO:
                BackupViewModel infoViewModel = fragment.viewModel;
                if (infoViewModel != null) {
                    Context infoContext = infoViewModel.backupManager.context;
                    String infoPackage = appNode.getPackageName();
                    try {
                        // The system app-details screen is addressed by a package: URI. The
                        // new-task flag is set because the repository's context may not be an
                        // activity.
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.parse("package:" + infoPackage));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        infoContext.startActivity(intent);
                    } catch (Exception e) {
                        BackupUtils.showToast(infoContext, "Unable to fetch App details");
                    }
                }

                break;

            case STORE:
                BackupViewModel storeViewModel = fragment.viewModel;
                if (storeViewModel != null) {
                    Context activity =
                            storeViewModel.backupManager.context;
                    String packageName = appNode.getPackageName();
                    try {
                        // Only ActivityNotFoundException triggers the web fallback. Any other
                        // exception from this call, or any failure of the fallback itself, reaches
                        // the caller.
                        activity.startActivity(
                                new Intent("android.intent.action.VIEW",
                                        Uri.parse("market://details?id=" + packageName)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } catch (ActivityNotFoundException unused) {
                        // No store app installed: open the store page in a browser.
                        activity.startActivity(
                                new Intent(
                                        "android.intent.action.VIEW",
                                        Uri.parse("https://play.google.com/" + "store/apps/details?id=" + packageName)
                                ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }


                }

                break;

            case UN_INSTALL:
                int uninstallSelection = BackupAppsFragment.initialSelection;
                BackupBaseActivity actAssets2 = fragment.host;
                if (actAssets2 != null) {
                    // The title and the format string are both read from resources and checked for
                    // null before use.
                    String str4 = fragment.getString(R.string.alert);
                    Intrinsics.checkNotNullExpressionValue(str4, "getString(R.string.alert)");
                    String str42 = fragment.getString(R.string.uninstall_app_);
                    Intrinsics.checkNotNullExpressionValue(str42, "getString(R.string.uninstall_app_)");
                    // The uninstall string is used as a format with the app's display name as its
                    // one argument; Arrays.copyOf with length 1 only builds that one-element
                    // argument array.
                    String str43 = String.format(
                            str42,
                            Arrays.copyOf(
                                    new Object[]{appNode.getName()}, 1)
                    );
                    Intrinsics.checkNotNullExpressionValue(str43, "format(format, *args)");
                    // The uninstall starts only from the dialog's confirm callback, through
                    // BackupAppsUninstallAction for this fragment and node.
                    BackupUtils.showConfirmDialog(
                            actAssets2,
                            str4,
                            str43,
                            new BackupAppsUninstallAction(fragment, appNode)
                    );
                }

                break;

            default:
                break;
        }

        return Unit.INSTANCE;
    }
}
