/*
 * Orders AppNode items by installation date, newest first, by swapping the arguments so the later
 * date compares as smaller.
 */
package app.adapter;

import com.zenvevia.restore.model.AppNode;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class InstallDateDescComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((AppNode) obj2).getInstallationDate(), ((AppNode) obj).getInstallationDate());
    }
}
