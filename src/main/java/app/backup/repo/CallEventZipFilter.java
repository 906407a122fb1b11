/*
 * File filter that keeps only directory entries whose names end with the calendar-event archive
 * suffix.
 */
package app.backup.repo;

import java.io.File;
import java.io.FileFilter;

public final class CallEventZipFilter implements FileFilter {

    /**
     * One shared stateless instance is reused by every listing call.
     */
    public static final CallEventZipFilter instance = new CallEventZipFilter();

    @Override public final boolean accept(final File it) {
        final String name = it.getName();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name, "it.name");
        // The false flag makes the suffix check case-sensitive, so "X.CALLEVENT.ZIP" is rejected.
        return kotlin.text.StringsKt.endsWith(name, ".callevent.zip", false);
    }
}
