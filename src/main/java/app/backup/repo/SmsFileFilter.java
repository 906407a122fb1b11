/*
 * Accepts only files whose names end in ".sms.zip", matched case-sensitively; the shared INSTANCE
 * is a ready-made filter to pass to listFiles.
 */
package app.backup.repo;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileFilter;

public final class SmsFileFilter implements FileFilter {
    public static final SmsFileFilter INSTANCE = new SmsFileFilter();

    @Override
    public final boolean accept(File it) {
        String name = it.getName();
        Intrinsics.checkNotNullExpressionValue(name, "it.name");
        return StringsKt.endsWith(name, ".sms.zip", false);
    }
}
