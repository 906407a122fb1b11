/*
 * Accepts only files whose name ends with ".callevent.zip", matched case-sensitively since
 * ignoreCase is false. The shared INSTANCE is passed to File.listFiles when calendar backups are
 * deleted.
 */
package app.backup.repo;

import java.io.File;
import java.io.FileFilter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/* compiled from: CalenderEventsRepo.kt */
public final class CallEventBackupFilter implements FileFilter {
    public static final CallEventBackupFilter INSTANCE = new CallEventBackupFilter();

    @Override
    public final boolean accept(File it) {
        String name = it.getName();
        Intrinsics.checkNotNullExpressionValue(name, "it.name");
        return StringsKt.endsWith(name, ".callevent.zip", false);
    }
}
