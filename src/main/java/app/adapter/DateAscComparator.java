/*
 * Orders apps by installation date, smallest value first; compareValues on the boxed Longs gives
 * plain numeric order.
 */
package app.adapter;

import kotlin.comparisons.ComparisonsKt;

import com.zenvevia.restore.model.AppNode;

import java.util.Comparator;

public final class DateAscComparator<T> implements Comparator<AppNode> {
    @Override
    public final int compare(AppNode appNode, AppNode appNode2) {
        return ComparisonsKt.compareValues(Long.valueOf(appNode.getInstallationDate()), Long.valueOf(appNode2.getInstallationDate()));
    }
}
