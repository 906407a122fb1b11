/*
 * Accepts only files whose names end in ".calllog.zip", matched case-sensitively;
 * CallLogFilesLoadJob passes the shared INSTANCE to listFiles.
 */
package app.backup.repo;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileFilter;

public final class CallLogFileFilter implements FileFilter {
    public static final CallLogFileFilter INSTANCE = new CallLogFileFilter();

    @Override
    public final boolean accept(File it) {
        String name = it.getName();
        Intrinsics.checkNotNullExpressionValue(name, "it.name");
        return StringsKt.endsWith(name, ".calllog.zip", false);
    }
}
