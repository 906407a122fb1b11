/*
 * Sorts call-log backup files newest first: b's lastModified is passed to compareValues before
 * a's, so a later file comes first.
 */
package app.backup.repo;

import kotlin.comparisons.ComparisonsKt;

import java.io.File;
import java.util.Comparator;

/** Orders files newest first. */
public final class CallLogFilesByModifiedComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        long second = ((File)b).lastModified();
        long first = ((File)a).lastModified();
        return ComparisonsKt.compareValues(second, first);
    }
}
