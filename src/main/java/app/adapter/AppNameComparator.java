/*
 * Orders AppNode objects by name without regard to case, lowercasing both names with the default
 * locale and then comparing them with compareValues.
 */
package app.adapter;

import kotlin.comparisons.ComparisonsKt;

import com.zenvevia.restore.model.AppNode;

import java.util.Comparator;

public final class AppNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        String name1 = ((AppNode) obj).getName().toLowerCase();
        String name2 = ((AppNode) obj2).getName().toLowerCase();
        return ComparisonsKt.compareValues(name1, name2);
    }
}
