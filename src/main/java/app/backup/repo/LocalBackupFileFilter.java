/*
 * File filter that keeps directory entries whose names BackupFileNames recognises as backup files.
 */
package app.backup.repo;

import java.io.File;
import java.io.FileFilter;

import files.BackupFileNames;
import kotlin.jvm.internal.Intrinsics;

public final class LocalBackupFileFilter implements FileFilter {

    /**
     * One shared stateless instance serves every listing.
     */
    public static final LocalBackupFileFilter instance = new LocalBackupFileFilter();

    @Override public final boolean accept(final File it) {
        final String name = it.getName();
        Intrinsics.checkNotNullExpressionValue(name, "it.name");
        // The whole naming rule lives in BackupFileNames, so changing it there changes this
        // listing too.
        return BackupFileNames.isBackupFileName(name);
    }
}
