/*
 * Drives the select-all box on two apps tabs. On finger-up it reads the box's current state and
 * rebuilds the adapter's selection set from the filtered list. It then repaints the list, flips
 * the box by hand and lets the fragment refresh its action button. Kind 1 keys the selection by
 * package name; every other kind is handled as the Drive tab and keys it by node id.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.zenvevia.restore.model.AppNode;
import com.zenvevia.restore.ui.apps.BackupAppsFragment;
import com.zenvevia.restore.ui.apps.DriveAppsFragment;

import app.adapter.AppListAdapter;
import app.adapter.AppListAdapter2;
import app.core.BackupUtils;

/**
 * The select-all box of an apps tab: a tap (finger up) ticks every listed app, or clears the ticks
 * when the box was checked. kind 1: the Backup tab, 2: the Drive tab (apps already installed can't
 * be ticked there).
 */
public final class ToggleTouchListener implements View.OnTouchListener {
    /**
     * Chooses the branch in onTouch: 1 is the Backup tab, and any other value falls to the default
     * (Drive) branch.
     */
    public final int kind;
    /**
     * Cast to the tab fragment that matches kind; a kind that doesn't fit the target's type throws
     * ClassCastException on the first tap.
     */
    public final Object target;

    public ToggleTouchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Down and move events return false so they aren't consumed. Finger-up returns true, which
        // keeps the box from toggling itself; the state is set explicitly further down instead.
        if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        switch (this.kind) {
            case 1: {
                BackupAppsFragment fragment = (BackupAppsFragment) this.target;
                // The new state is the opposite of the box before this tap: a checked box clears
                // every tick.
                boolean selectAll = !fragment.getBinder().checkBox.isChecked();
                AppListAdapter2 adapter = fragment.adapter;
                if (adapter != null) {
                    // Clearing first also drops ticks on apps hidden by the current filter,
                    // because only filteredApps are added back.
                    adapter.selectedPackages.clear();
                    if (selectAll) {
                        for (AppNode node : adapter.filteredApps) {
                            adapter.selectedPackages.add(node.getPackageName());
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                // Runs even with a null adapter, so the box still flips when no list is attached.
                fragment.getBinder().checkBox.setChecked(selectAll);
                fragment.updateBackupButton();
                return true;
            }
            default: {
                DriveAppsFragment fragment = (DriveAppsFragment) this.target;
                boolean selectAll = !fragment.getBinder().checkBox.isChecked();
                AppListAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    adapter.selectedIds.clear();
                    if (selectAll) {
                        for (AppNode node : adapter.filteredApps) {
                            // Installed apps stay unticked: with 5 listed apps of which 2 are
                            // installed, select-all ticks 3.
                            if (!BackupUtils.isInstalled(adapter.context, node)) {
                                adapter.selectedIds.add(node.getId());
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                fragment.getBinder().checkBox.setChecked(selectAll);
                fragment.updateDownloadButton();
                return true;
            }
        }
    }
}
