package app.backup.handlers;

import android.view.View;

import com.zenvevia.restore.model.AppNode;
import com.zenvevia.restore.ui.apps.DriveAppsFragment;

import java.util.ArrayList;

import app.adapter.AppListAdapter;
import apps.callbacks.AppsViewModel;

/**
 * Button clicks chosen by kind. 4: the apps screen's Drive tab, Download (n): downloads the ticked
 * apps (the host's setSelection starts FileDownloader) and clears the ticks.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ItemClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 4: {
                DriveAppsFragment fragment = (DriveAppsFragment) this.target;
                AppListAdapter adapter = fragment.adapter;
                AppsViewModel host = fragment.host3;
                if (adapter == null || host == null) {
                    return;
                }
                ArrayList<AppNode> selected = new ArrayList<>();
                for (AppNode node : adapter.allApps) {
                    if (adapter.selectedIds.contains(node.getId())) {
                        selected.add(node);
                    }
                }
                host.setSelection(selected);
                adapter.selectedIds.clear();
                adapter.notifyDataSetChanged();
                fragment.updateDownloadButton();
                return;
            }
            default:
                return;
        }
    }
}
