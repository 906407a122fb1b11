package app.adapter;

import android.widget.Filter;

import kotlin.jvm.internal.Intrinsics;
import app.core.BackupUtils;
import kotlin.text.StringsKt;

import com.zenvevia.restore.model.AppNode;

import java.util.ArrayList;

/**
 * Matches app names against the trimmed query. The result is handed to publishResults, which
 * stores it in the adapter, then sorts and shows it.
 */
public final class AppNameFilter extends Filter {
    public final AppListAdapter3 this$0;

    public AppNameFilter(AppListAdapter3 appListAdapter3) {
        this.this$0 = appListAdapter3;
    }

    @Override
    public Filter.FilterResults performFiltering(CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
        String query = StringsKt.trim(charSequence.toString()).toString();
        FilterResults filterResults = new Filter.FilterResults();
        filterResults.values = this.this$0.mFilteredList;
        // An empty or whitespace-only query shows every app. The result then refers to the
        // allApps object itself, not a copy.
        if ((query.length() == 0 ? 1 : 0) != 0) {
            ArrayList<AppNode> allApps = this.this$0.allApps;
            Intrinsics.checkNotNullParameter(allApps, "<set-?>");
            filterResults.values = allApps;
        } else {
            AppListAdapter3 appListAdapter3 = this.this$0;
            if (appListAdapter3.allApps != null) {
                ArrayList<AppNode> arrayList = new ArrayList<>();
                ArrayList<AppNode> allApps = appListAdapter3.allApps;
                Intrinsics.checkNotNull(allApps);
                for (AppNode next : allApps) {
                    if (BackupUtils.matchesQuery(next.getName(), query)) {
                        arrayList.add(next);
                    }
                }
                filterResults.values = arrayList;
            }
        }
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
        Intrinsics.checkNotNullParameter(filterResults, "filterResults");
        AppListAdapter3 appListAdapter3 = this.this$0;
        // The list built in performFiltering is stored here on the main thread and passed with
        // updateAll false, so allApps keeps all apps.
        @SuppressWarnings("unchecked")
        ArrayList<AppNode> result = (ArrayList<AppNode>) filterResults.values;
        appListAdapter3.mFilteredList = result;
        appListAdapter3.updateList(appListAdapter3.mFilteredList, false);
    }
}
