package app.adapter;

import android.widget.Filter;

import kotlin.jvm.internal.Intrinsics;
import app.core.BackupUtils;
import kotlin.text.StringsKt;

import com.zenvevia.restore.model.AppNode;

import java.util.ArrayList;

/**
 * Matches app names against the trimmed query. The result is written straight into the adapter,
 * then sorted and shown in publishResults.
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
        // An empty or whitespace-only query shows every app. mFilteredList then refers to the
        // allApps object itself, not a copy.
        if ((query.length() == 0 ? 1 : 0) != 0) {
            ArrayList<AppNode> allApps = this.this$0.allApps;
            Intrinsics.checkNotNullParameter(allApps, "<set-?>");
            this.this$0.mFilteredList = allApps;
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
                appListAdapter3.mFilteredList = arrayList;
            }
        }
        FilterResults filterResults = new Filter.FilterResults();
        filterResults.values = this.this$0.mFilteredList;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
        Intrinsics.checkNotNullParameter(filterResults, "filterResults");
        AppListAdapter3 appListAdapter3 = this.this$0;
        // filterResults.values is never read. The list set in performFiltering is passed with
        // updateAll false, so allApps keeps all apps.
        appListAdapter3.updateList(appListAdapter3.mFilteredList, false);
    }
}
