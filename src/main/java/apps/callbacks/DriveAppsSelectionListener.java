/*
 * Toggles an app's id in the adapter's selected-id set when its row is clicked. It then redraws
 * the list, refreshes the fragment's download button and unticks the select-all box.
 */
package apps.callbacks;

import android.widget.CheckBox;

import app.adapter.AppListAdapter;

import com.zenvevia.restore.model.AppNode;
import com.zenvevia.restore.ui.apps.DriveAppsFragment;

public final class DriveAppsSelectionListener
        implements AppListAdapter.OnAppSelectedListener {

    public final DriveAppsFragment fragment;

    public DriveAppsSelectionListener(DriveAppsFragment _receiver) {
        this.fragment = _receiver;
    }

    @Override
    public final void onItemClick(AppNode appNode) {
        String id = appNode.getId();
        // Rows with a null id change no selection, but the button and the checkbox below are still
        // updated.
        if (id != null) {
            AppListAdapter adapter =
                    fragment.adapter;
            if (adapter != null) {
                // Selection here is keyed by id, unlike the package-name keys used by the archived
                // and backup app lists.
                if (adapter.selectedIds.contains(id)) {
                    adapter.selectedIds.remove(id);
                } else {
                    adapter.selectedIds.add(id);
                }

                adapter.notifyDataSetChanged();
            }
        }

        DriveAppsFragment driveAppsFragment =
                fragment;
        int selection = DriveAppsFragment.initialSelection;
        driveAppsFragment.updateDownloadButton();

        ((CheckBox) fragment.getBinder().checkBox).setChecked(false);

    }
}
