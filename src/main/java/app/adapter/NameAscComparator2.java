/*
 * Orders apps by name from A to Z ignoring case: both names are lowercased with the default locale
 * before compareValues, so "Zoo" follows "apple", and "Apple" and "apple" tie and keep their input
 * order under the stable sortedWith.
 */
package app.adapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.comparisons.ComparisonsKt;

import com.zenvevia.restore.model.AppNode;

import java.util.Comparator;

public final class NameAscComparator2<T> implements Comparator<AppNode> {
    @Override
    public final int compare(AppNode appNode, AppNode appNode2) {
        String lowerCase = appNode.getName().toLowerCase();
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
        String lowerCase2 = appNode2.getName().toLowerCase();
        Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase()");
        return ComparisonsKt.compareValues(lowerCase, lowerCase2);
    }
}
