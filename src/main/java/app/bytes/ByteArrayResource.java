/*
 * Wraps a non-null byte array as a Glide Resource whose size is the array length and whose get
 * returns that same array.
 */
package app.bytes;

import com.bumptech.glide.load.engine.Resource;

import java.util.Objects;

public final class ByteArrayResource implements Resource<byte[]>
{
    public final byte[] data;
    
    public ByteArrayResource(final byte[] b) {
        Objects.requireNonNull(b, "Argument must not be null");
        this.data = b;
    }
    
    @Override
    public final int getSize() {
        return this.data.length;
    }
    
    /**
     * Holds no pooled or native state, so there is nothing to release here.
     */
    @Override
    public final void recycle() {
    }
    
    @Override
    public final Class<byte[]> getResourceClass() {
        return byte[].class;
    }
    
    @Override
    public final byte[] get() {
        return this.data;
    }
}
