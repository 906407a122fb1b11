package app.adapter;

import android.widget.Filter;

import app.core.BackupUtils;

import app.text.StringUtils;

import com.zenvevia.restore.model.AppNode;

import java.util.ArrayList;

public final class AppFilter extends Filter {
    public final AppListAdapter adapter;

    @Override
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        // The query is trimmed first, so one made only of whitespace counts as empty and restores
        // the full list.
        String query = StringUtils.trim(charSequence.toString()).toString();
        boolean emptyQuery = (query.length() == 0);
        if (emptyQuery) {
            adapter.filteredApps = adapter.allApps;
        }
        else {
            // When allApps is null, filteredApps is left as it was.
            if (adapter.allApps != null) {
                ArrayList<AppNode> matched = new ArrayList<>();
                ArrayList<AppNode> allList = adapter.allApps;
                for (AppNode node : allList) {
                    boolean matches = BackupUtils.matchesQuery(node.getName(), query);
                    if (matches) {
                        matched.add(node);
                    }
                }
                adapter.filteredApps = matched;
            }
        }
        Filter.FilterResults results = new Filter.FilterResults();
        results.values = adapter.filteredApps;
        return results;
    }

    @Override
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        // Re-sorts the filtered apps by the current order while keeping allApps as the full
        // source.
        adapter.updateAppList(adapter.filteredApps, false);
    }

    public AppFilter(AppListAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
