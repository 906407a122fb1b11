/*
 * Comparator that sorts the general backup file listing so the most recently modified file comes
 * first.
 */
package app.backup.repo;

import kotlin.comparisons.ComparisonsKt;

import java.io.File;
import java.util.Comparator;

// Orders files by last-modified time, newest first.
public final class LocalBackupFilesNewestFirst<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Putting second before first reverses ascending timestamp order; non-File arguments throw
        // ClassCastException.
        return ComparisonsKt.compareValues(((File) second).lastModified(), ((File) first).lastModified());
    }
}
