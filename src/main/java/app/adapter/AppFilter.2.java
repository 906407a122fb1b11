package app.adapter;

import android.widget.Filter;

import com.zenvevia.restore.model.AppNode;

import app.core.BackupUtils;
import zf.l_2;

import java.util.ArrayList;
import java.util.Iterator;

public final class AppFilter extends Filter {
    public final AppListAdapter2 adapter;

    public AppFilter(AppListAdapter2 adapter2) {
        this.adapter = adapter2;
    }

    /**
     * Android runs this on the Filter worker thread and runs publishResults on the UI thread. The
     * constraint must be non-null, because toString() is called on it.
     */
    @Override
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        String query = l_2.J(charSequence.toString()).toString();
        // An empty query shows every app by pointing filteredApps at allApps.
        if ((query.length() == 0 ? 1 : 0) != 0) {
            AppListAdapter2 appListAdapter2 = this.adapter;
            ArrayList<AppNode> allList = appListAdapter2.allApps;
            appListAdapter2.filteredApps = allList;
        } else if (this.adapter.allApps != null) {
            ArrayList arrayList = new ArrayList();
            ArrayList<AppNode> arrayList2 = this.adapter.allApps;
            Iterator<AppNode> it = arrayList2.iterator();
            while (it.hasNext()) {
                AppNode next = it.next();
                // Only the app name is matched against the query.
                if (BackupUtils.matchesSearch(next.getName(), query)) {
                    arrayList.add(next);
                }
            }
            this.adapter.filteredApps = arrayList;
        }
        Filter.FilterResults filterResults = new Filter.FilterResults();
        filterResults.values = this.adapter.filteredApps;
        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        AppListAdapter2 appListAdapter2 = this.adapter;
        // Re-sorts the results in the current order and leaves allApps as it is.
        appListAdapter2.setApps(appListAdapter2.filteredApps, false);
    }
}
