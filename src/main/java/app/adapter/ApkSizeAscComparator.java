/*
 * Orders AppNode items by APK size, smallest first. setApps picks it for SIZE_ASC, and an argument
 * that is not an AppNode throws ClassCastException.
 */
package app.adapter;

import com.zenvevia.restore.model.AppNode;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ApkSizeAscComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((AppNode) obj).getApkSize(), ((AppNode) obj2).getApkSize());
    }
}
