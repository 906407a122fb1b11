// Stand-in for the crash reporter's file store (crashlytics internal persistence.FileStore), which
// holds the marker files of ResourceMarkerHelper's marker half.
package storage;

import java.io.File;

/** Files under one folder. */
public final class MarkerFileStore {
    public final File directory;

    public MarkerFileStore(File directory) {
        this.directory = directory;
    }

    /** The file of that name in the folder; it need not exist. */
    public File getFile(String name) {
        return new File(directory, name);
    }
}
