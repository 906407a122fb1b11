/*
 * Wraps one non-null File as a Glide resource and returns it unchanged from get.
 */
package app.imageloader;

import java.io.File;
import java.util.Objects;

import com.bumptech.glide.load.engine.Resource;

public final class FileResource implements Resource {

    /**
     * Typed Object but always holds the non-null File from the constructor.
     */
    public final Object file;

    public FileResource(File file) {
        this.file = Objects.requireNonNull(file, "Argument must not be null");
    }

    // Always reports a size of 1.
    @Override
    public final int getSize() {
        return 1;
    }

    // Class of the wrapped file.
    @Override
    public final Class getResourceClass() {
        return this.file.getClass();
    }

    /**
     * Nothing to release: the resource only references the file.
     */
    @Override
    public final void recycle() {
    }

    @Override
    public final Object get() {
        return this.file;
    }
}
