/*
 * Orders AppNode items by lowercased name from Z to A. setApps uses it for NAME_DSC, which puts
 * "Banana" before "apple".
 */
package app.adapter;

import com.zenvevia.restore.model.AppNode;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class NameDescSortComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        String lowerCase = ((AppNode) obj2).getName().toLowerCase();
        String lowerCase2 = ((AppNode) obj).getName().toLowerCase();
        return ComparisonsKt.compareValues(lowerCase, lowerCase2);
    }
}
