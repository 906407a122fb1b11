/*
 * File filter that keeps only directory entries whose names end with the contacts archive suffix.
 */
package app.backup.repo;

import java.io.File;
import java.io.FileFilter;

public final class ContactsZipFilter implements FileFilter {

    /**
     * One shared stateless instance is reused by every listing call.
     */
    public static final ContactsZipFilter instance = new ContactsZipFilter();

    @Override public final boolean accept(final File it) {
        final String name = it.getName();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name, "it.name");
        // The false flag makes the suffix check case-sensitive, so "A.CONTACTS.ZIP" does not
        // match.
        return kotlin.text.StringsKt.endsWith(name, ".contacts.zip", false);
    }
}
