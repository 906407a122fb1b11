package app.imageloader;

import java.io.File;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

/**
 * Turns a File into a resource holding that same File. The file's contents are never read.
 */
public final class FileModelLoader implements ResourceDecoder {
    // Wraps the file itself as the resource; the requested size is ignored.
    @Override
    public final Resource decode(Object obj, int width, int height, Options options) {
        File file = (File) obj;
        return new FileResource(file);
    }

    // Every file is accepted.
    @Override
    public final boolean handles(Object obj, Options options) {
        File file = (File) obj;
        return true;
    }
}
