/*
 * Handles the UnknownFieldData kept in a GeneratedMessage's unknownFields: it reads, replaces,
 * freezes, creates and merges that data, and records varints under field tags.
 */
package flags.config;

import java.util.Arrays;

public final class UnknownFieldSchema extends FieldSchema {
    @Override
    public final Object merge(Object obj, Object obj2) {
        UnknownFieldData defaultData = UnknownFieldData.DEFAULT_INSTANCE;
        UnknownFieldData other = (UnknownFieldData) obj2;
        // Any empty other equals DEFAULT_INSTANCE, so merging nothing returns obj itself without
        // copying.
        if (other.equals(defaultData)) {
            return obj;
        }
        UnknownFieldData data = (UnknownFieldData) obj;
        // Otherwise a new mutable instance holds obj's entries followed by other's, and neither
        // input changes; for example, counts 2 and 3 give 5 slots, with other's entries at indexes
        // 2 to 4.
        int i = data.count + other.count;
        int[] tags = Arrays.copyOf(data.tags, i);
        System.arraycopy(other.tags, 0, tags, data.count, other.count);
        Object[] values = Arrays.copyOf(data.values, i);
        System.arraycopy(other.values, 0, values, data.count, other.count);
        return new UnknownFieldData(i, tags, values, true);
    }

    @Override
    public final void makeImmutable(Object obj) {
        ((UnknownFieldData) ((GeneratedMessage) obj).unknownFields).mutable = false;
    }

    @Override
    public final Object getField(Object obj) {
        return ((GeneratedMessage)obj).unknownFields;
    }

    @Override
    public final Object newBuilder() {
        return UnknownFieldData.newInstance();
    }

    /**
     * Example: field 5 gives tag 5 << 3 = 40, and the long value is stored boxed as a Long.
     */
    @Override
    public final void addVarint(Object obj, int i, long j) {
        // Tag of a varint field: field number shifted past the wire type bits.
        ((UnknownFieldData) obj).storeField(i << 3, j);
    }

    @Override
    public final void setField(Object obj, Object obj2) {
        ((GeneratedMessage) obj).unknownFields = (UnknownFieldData) obj2;
    }
}
