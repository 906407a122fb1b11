/*
 * Orders apps by APK size, smallest first, comparing the boxed Long sizes numerically with
 * compareValues.
 */
package app.adapter;

import kotlin.comparisons.ComparisonsKt;

import com.zenvevia.restore.model.AppNode;

import java.util.Comparator;

public final class SizeAscComparator<T> implements Comparator<AppNode> {
    @Override
    public final int compare(AppNode appNode, AppNode appNode2) {
        return ComparisonsKt.compareValues(Long.valueOf(appNode.getApkSize()), Long.valueOf(appNode2.getApkSize()));
    }
}
