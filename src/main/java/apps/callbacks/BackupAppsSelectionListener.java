/*
 * Toggles an installed app's package name in the adapter's selected set when its row is clicked.
 * It then redraws the list, refreshes the fragment's backup button and unticks the select-all box.
 */
package apps.callbacks;

import app.adapter.AppListAdapter2;

import kotlin.jvm.internal.Intrinsics;

import com.zenvevia.restore.model.AppNode;
import com.zenvevia.restore.ui.apps.BackupAppsFragment;

public final class BackupAppsSelectionListener
        implements AppListAdapter2.AppClickListener {

    public final BackupAppsFragment fragment;

    public BackupAppsSelectionListener(BackupAppsFragment _receiver) {
        this.fragment = _receiver;
    }

    @Override
    public final void onAppSelected(AppNode appNode) {
        AppListAdapter2 adapter = fragment.adapter;
        if (adapter != null) {
            String selection = appNode.getPackageName();
            // A null package name throws here, before the selected set is touched.
            Intrinsics.checkNotNullParameter(selection, "selection");
            if (adapter.selectedPackages.contains(selection)) {
                adapter.selectedPackages.remove(selection);
            } else {
                adapter.selectedPackages.add(selection);
            }
            adapter.notifyDataSetChanged();
        }

        // The button is refreshed even when there is no adapter and nothing was toggled.
        fragment.updateBackupButton();

        fragment.getBinder().checkBox.setChecked(false);

    }
}
