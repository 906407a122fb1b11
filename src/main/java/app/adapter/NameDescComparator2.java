/*
 * Orders apps by name from Z to A ignoring case by comparing the lowercased names with the
 * arguments swapped, so "zoo" comes before "Apple"; names equal apart from case tie and keep their
 * input order.
 */
package app.adapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.comparisons.ComparisonsKt;

import com.zenvevia.restore.model.AppNode;

import java.util.Comparator;

public final class NameDescComparator2<T> implements Comparator<AppNode> {
    @Override
    public final int compare(AppNode appNode, AppNode appNode2) {
        String lowerCase = appNode2.getName().toLowerCase();
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
        String lowerCase2 = appNode.getName().toLowerCase();
        Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase()");
        return ComparisonsKt.compareValues(lowerCase, lowerCase2);
    }
}
