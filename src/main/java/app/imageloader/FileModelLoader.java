package app.imageloader;

import java.io.File;

import t4.g_2;
import t4.i_2;

import v4.v_2;

/**
 * Turns a File into a resource holding that same File. The file's contents are never read.
 */
public final class FileModelLoader implements i_2 {
    // Wraps the file itself as the resource; the requested size is ignored.
    @Override
    public final v_2 b(Object obj, int width, int height, g_2 options) {
        File file = (File) obj;
        return new FileResource(file);
    }

    // Every file is accepted.
    @Override
    public final boolean a(Object obj, g_2 options) {
        File file = (File) obj;
        return true;
    }
}
