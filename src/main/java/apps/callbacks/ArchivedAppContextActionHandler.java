/*
 * Handles a context-menu action picked for one archived app, as a two-argument Kotlin function
 * that takes the action and then the app node. Share goes straight to the share helper with the
 * host activity. Delete first asks for confirmation and, on confirm, runs an ArchivedAppNodeLoader
 * for the node. Install makes the node the only selected app and passes that selection and the
 * host activity to the view model's backupApps. Nothing happens when the fragment has no host
 * activity.
 */
package apps.callbacks;

import app.backupui.BackupBaseActivity;
import app.core.BackupUtils;
import app.viewmodel.BackupViewModel;

import backup.restore.contacts.sms.R;

import kotlin.jvm.internal.Intrinsics;

import com.zenvevia.restore.model.AppContextAction;
import com.zenvevia.restore.model.AppNode;
import com.zenvevia.restore.ui.apps.ArchivedAppFragment;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ArchivedAppContextActionHandler
        extends Lambda
        implements Function2 {

    public final ArchivedAppFragment fragment;

    public ArchivedAppContextActionHandler(ArchivedAppFragment _receiver) {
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

        // Checked once before the switch because each handled branch uses the host activity, as a
        // context, a dialog owner or an argument.
        if (fragment.host == null) {
            return Unit.INSTANCE;
        }

        switch (appContextAction) {
            case SHARE:
                BackupBaseActivity baseActivity =
                        fragment.host;
                Intrinsics.checkNotNull(baseActivity);

                BackupUtils.shareApp(baseActivity,
                        appNode);
                break;

            // The dialog title is the alert string, and the message is that same alert string
            // followed by the delete-backup string and a question mark.
            case DELETE:
                BackupBaseActivity baseActivity2 =
                        fragment.host;
                if (baseActivity2 != null) {
                    String str1 =
                            fragment.getString(R.string.alert);
                    BackupUtils.showConfirmDialog(
                            baseActivity2,
                            str1,

                            str1 +
                                    fragment.getString(R.string.delet_backup) + '?',
                            new ArchivedAppNodeLoader(fragment, appNode)
                    );
                }


                break;

            case INSTALL:
                // Clearing first means only this one app is installed, whatever the user had
                // selected in the list before.
                fragment.selectedApps.clear();
                fragment.selectedApps.add(appNode);
                BackupViewModel viewModel2 = fragment.viewModel;
                // Without a view model the selection is still changed, but no install starts.
                if (viewModel2 != null) {
                    viewModel2.backupApps(fragment.selectedApps,
                            fragment.host);
                    break;
                } else {
                    break;
                }

            default:
                break;
        }

        return Unit.INSTANCE;
    }
}
