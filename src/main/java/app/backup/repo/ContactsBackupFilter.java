/*
 * Accepts only files whose name ends with ".contacts.zip", matched case-sensitively. Its single
 * INSTANCE is the listFiles filter when contact backups are deleted.
 */
package app.backup.repo;

import java.io.File;
import java.io.FileFilter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/* compiled from: ContactsRepo.kt */
public final class ContactsBackupFilter implements FileFilter {
    public static final ContactsBackupFilter INSTANCE = new ContactsBackupFilter();

    @Override
    public final boolean accept(File it) {
        String name = it.getName();
        Intrinsics.checkNotNullExpressionValue(name, "it.name");
        return StringsKt.endsWith(name, ".contacts.zip", false);
    }
}
