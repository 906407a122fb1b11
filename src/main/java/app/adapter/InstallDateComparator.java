/*
 * Orders AppNode items by installation date, oldest first. For dates 100 and 300, compare(100,
 * 300) returns a negative value.
 */
package app.adapter;

import com.zenvevia.restore.model.AppNode;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class InstallDateComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((AppNode) obj).getInstallationDate(), ((AppNode) obj2).getInstallationDate());
    }
}
