/*
 * Orders AppNode items by APK size, largest first, by passing the second item's size as the first
 * argument to compareValues.
 */
package app.adapter;

import com.zenvevia.restore.model.AppNode;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ApkSizeDescComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((AppNode) obj2).getApkSize(), ((AppNode) obj).getApkSize());
    }
}
