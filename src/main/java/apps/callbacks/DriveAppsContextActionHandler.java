/*
 * Two-argument callback for the Drive apps tab's context menu. Given the chosen action and the app
 * node, it either hands a one-item selection to host3 or shows a confirmation dialog whose confirm
 * step is a DriveAppNodeLoader for that node. It returns Unit in every case and does nothing while
 * the fragment's host is null.
 */
package apps.callbacks;

import com.zenvevia.restore.model.AppContextAction;
import com.zenvevia.restore.model.AppNode;
import com.zenvevia.restore.ui.apps.DriveAppsFragment;

import app.core.BackupUtils;
import backup.restore.contacts.sms.R;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles context menu actions on an app on Drive: download it, or delete it from Drive after
 * confirmation (DriveAppNodeLoader).
 */
public final class DriveAppsContextActionHandler extends Lambda implements Function2 {
    public final DriveAppsFragment fragment;

    public DriveAppsContextActionHandler(DriveAppsFragment _receiver) {
        super(2);
        this.fragment = _receiver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AppContextAction appContextAction = (AppContextAction) obj;
        AppNode appNode = (AppNode) obj2;
        // Both arguments must be non-null; Intrinsics throws otherwise, before any action runs.
        Intrinsics.checkNotNullParameter(appContextAction, "appContextAction");
        Intrinsics.checkNotNullParameter(appNode, "appNode");
        // host is needed to show the dialog, so this check comes before either action.
        if (fragment.host == null) {
            return Unit.INSTANCE;
        }
        switch (appContextAction) {
            case DOWNLOAD:
                AppsViewModel host = fragment.host3;
                if (host != null) {
                    host.setSelection(CollectionsKt.arrayListOf(appNode));
                }
                break;
            case DELETE:
                String alert = fragment.getString(R.string.alert);
                // The loader receives the fragment and this one node, so only the long-pressed app
                // is removed once the user confirms.
                BackupUtils.showConfirmDialog(fragment.host, alert, fragment.getString(R.string.delet_backup) + '?',
                        new DriveAppNodeLoader(fragment, appNode));
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
