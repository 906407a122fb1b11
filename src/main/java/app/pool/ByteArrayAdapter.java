/*
 * Describes byte[] for an array pool under the name ByteArrayPool, allocating and measuring by
 * element count and reporting 1 from getArraySize.
 */
package app.pool;

public final class ByteArrayAdapter implements ArrayAdapterInterface<byte[]> {

    @Override
    public String getPoolName() {
        return "ByteArrayPool";
    }

    @Override
    public byte[] newArray(final int size) {
        return new byte[size];
    }

    @Override
    public int getArrayLength(final byte[] array) {
        return array.length;
    }

    @Override
    public int getArraySize() {
        return 1;
    }
}
