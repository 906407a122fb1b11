/*
 * Toggles an archived app's selection when its row is clicked, keyed by package name in the
 * adapter's selected set. It then redraws the list, refreshes the fragment's buttons and unticks
 * the select-all box.
 */
package apps.callbacks;

import android.widget.CheckBox;

import app.adapter.AppListAdapter3;

import com.zenvevia.restore.model.AppNode;
import com.zenvevia.restore.ui.apps.ArchivedAppFragment;

public final class ArchivedAppSelectionListener implements AppListAdapter3.AppActionListener {

    public final ArchivedAppFragment fragment;

    public ArchivedAppSelectionListener(ArchivedAppFragment _receiver) {
        this.fragment = _receiver;
    }

    @Override
    public final void onAppAction(AppNode appNode) {
        // --- Toggle selection ---
        String pkg = appNode.getPackageName();
        // Apps without a package name, or a fragment without an adapter, skip the toggle, but the
        // buttons and the select-all box below are still updated.
        if (pkg != null) {
            AppListAdapter3 adapter = fragment.adapter;
            if (adapter != null) {
                if (adapter.selected.contains(pkg)) {
                    adapter.selected.remove(pkg);
                } else {
                    adapter.selected.add(pkg);
                }
                adapter.notifyDataSetChanged();
            }
        }

        // --- Update button states ---
        fragment.updateButtons();

        // --- Reset "Select All" checkbox state ---
        ((CheckBox) fragment.getBinder().checkBox).setChecked(false);
    }
}
