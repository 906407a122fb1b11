/*
 * Narrows CallLogAdapter's list by a text query. performFiltering builds the matching list from
 * the adapter's allItems and stores it in filteredItems; publishResults then copies the result
 * into filteredItems and passes it to the adapter's submitList, which diffs it against the rows
 * shown.
 */
package app.adapter;

import android.widget.Filter;

import com.zenvevia.restore.model.CallLogItem;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CallLogFilter extends Filter {
    private final CallLogAdapter adapter;

    public CallLogFilter(CallLogAdapter adapter) {
        super();
        this.adapter = adapter;
    }


    // Matches the trimmed query against each item's processed name, ignoring case.
    @Override
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
        CharSequence filterPattern = StringsKt.trim(charSequence.toString()).toString();
        // A query of only spaces, such as "  ", trims to length 0 and brings back the whole
        // allItems list.
        if (filterPattern.length() == 0) {
            this.adapter.filteredItems = this.adapter.allItems;
        } else if (this.adapter.allItems != null) {
            ArrayList<CallLogItem> itemsToDisplay = new ArrayList<>();
            Iterable source = this.adapter.allItems;

            if (source != null) {
                for (CallLogItem item : (Iterable<CallLogItem>) source) {
                    // The final true ignores case, so the query "jo" matches a processed name of
                    // "John".
                    if (StringsKt.contains(item.getProcessedName(), filterPattern, true)) {
                        itemsToDisplay.add(item);
                    }
                }
            }
            this.adapter.filteredItems = itemsToDisplay;
        }
        Filter.FilterResults filterResults = new Filter.FilterResults();
        filterResults.values = this.adapter.filteredItems;
        return filterResults;
    }


    @Override
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
        Intrinsics.checkNotNullParameter(filterResults, "filterResults");
        this.adapter.filteredItems = (ArrayList) filterResults.values;
        this.adapter.submitList(this.adapter.filteredItems);
    }
}
