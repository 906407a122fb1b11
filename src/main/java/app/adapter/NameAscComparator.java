/*
 * Orders AppNode items by name from A to Z, ignoring case, so "apple" sorts before "Banana".
 * setApps uses it for NAME_ASC.
 */
package app.adapter;

import com.zenvevia.restore.model.AppNode;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class NameAscComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // toLowerCase uses the default locale, so case folding can differ between devices.
        String lowerCase = ((AppNode) obj).getName().toLowerCase();
        String lowerCase2 = ((AppNode) obj2).getName().toLowerCase();
        return ComparisonsKt.compareValues(lowerCase, lowerCase2);
    }
}
