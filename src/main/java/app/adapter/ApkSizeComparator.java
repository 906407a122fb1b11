/*
 * Orders AppNode items by APK size, smallest first, through Kotlin compareValues, which places a
 * null size before any value.
 */
package app.adapter;

import com.zenvevia.restore.model.AppNode;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ApkSizeComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((AppNode) obj).getApkSize(), ((AppNode) obj2).getApkSize());
    }
}
