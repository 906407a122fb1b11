package apps.callbacks;

import com.zenvevia.restore.model.SortOrder;

/**
 * A tab of the apps screen that follows the toolbar's search text and sort order.
 */
public interface SearchQueryListener {
    void onSearchQueryChanged(String query);

    void onSortOrderChanged(SortOrder sortOrder);
}
