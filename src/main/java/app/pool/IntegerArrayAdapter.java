/*
 * Describes int[] for an array pool under the name IntegerArrayPool, allocating and measuring by
 * element count and reporting 4 from getArraySize.
 */
package app.pool;

public final class IntegerArrayAdapter implements ArrayAdapterInterface<int[]> {

    @Override
    public String getPoolName() {
        return "IntegerArrayPool";
    }

    @Override
    public int[] newArray(final int size) {
        return new int[size];
    }

    @Override
    public int getArrayLength(final int[] array) {
        return array.length;
    }

    @Override
    public int getArraySize() {
        return 4;
    }
}
