/*
 * Orders AppNode items by APK size, largest first. setApps uses it for SIZE_DSC, so sizes 5, 20
 * and 10 become 20, 10, 5.
 */
package app.adapter;

import com.zenvevia.restore.model.AppNode;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ApkSizeDescSortComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((AppNode) obj2).getApkSize(), ((AppNode) obj).getApkSize());
    }
}
