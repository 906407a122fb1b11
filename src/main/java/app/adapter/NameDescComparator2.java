package app.adapter;

import app.checks.NullChecks;
import app.crashlytics.ComparatorUtils;

import com.zenvevia.restore.model.AppNode;

import java.util.Comparator;

/**
 * The arguments are swapped to reverse the name order, so Z comes before A. Case is ignored, as in
 * NameAscComparator2.
 */
public final class NameDescComparator2<T> implements Comparator<AppNode> {
    @Override
    public final int compare(AppNode appNode, AppNode appNode2) {
        String lowerCase = appNode2.getName().toLowerCase();
        NullChecks.checkExpressionNotNull(lowerCase, "this as java.lang.String).toLowerCase()");
        String lowerCase2 = appNode.getName().toLowerCase();
        NullChecks.checkExpressionNotNull(lowerCase2, "this as java.lang.String).toLowerCase()");
        return ComparatorUtils.compare(lowerCase, lowerCase2);
    }
}
