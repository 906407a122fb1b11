package app.backup.repo;

import java.io.File;
import java.io.FileFilter;

/**
 * Matches backup-directory entries by name against ".contacts.zip". It is stateless, so one shared
 * instance is enough.
 */
public final class ContactsZipFilter implements FileFilter {

    public static final ContactsZipFilter instance = new ContactsZipFilter();

    @Override public final boolean accept(final File it) {
        final String name = it.getName();
        h2.z_2.j(name, "it.name");
        return zf.i_2.q(name, ".contacts.zip");
    }
}
