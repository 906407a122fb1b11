/*
 * Orders AppNode items by installation date, newest first, so dates 100 and 200 sort as 200, 100.
 */
package app.adapter;

import com.zenvevia.restore.model.AppNode;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class DateDescComparator<T> implements Comparator<AppNode> {
    @Override
    public final int compare(AppNode appNode, AppNode appNode2) {
        // setApps falls back to this order.
        return ComparisonsKt.compareValues(Long.valueOf(appNode2.getInstallationDate()), Long.valueOf(appNode.getInstallationDate()));
    }
}
