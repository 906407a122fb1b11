/*
 * Stores unknown fields as parallel tags and values arrays, of which only the first count slots
 * are live. storeField appends while mutable is true and grows both arrays together. equals and
 * hashCode read only the live slots, so spare capacity never affects them. DEFAULT_INSTANCE is
 * empty and frozen.
 */
package flags.config;

import java.util.Arrays;

public final class UnknownFieldData {
    public static final UnknownFieldData DEFAULT_INSTANCE = new UnknownFieldData(0, new int[0], new Object[0],
            false);
    public int count;
    /**
     * UnknownFieldSchema.makeImmutable sets this false, after which storeField rejects writes.
     */
    public boolean mutable;
    public int[] tags;
    public Object[] values;

    public UnknownFieldData(int unknownElements, int[] tagsArray, Object[] objects, boolean bl) {
        this.count = unknownElements;
        this.tags = tagsArray;
        this.values = objects;
        this.mutable = bl;
    }

    public static UnknownFieldData newInstance() {
        return new UnknownFieldData(0, new int[8], new Object[8], true);
    }

    public UnknownFieldData() {
        this(0, new int[8], new Object[8], true);
    }

    public final void storeField(int tag, Object value) {
        if (!mutable) {
            throw new UnsupportedOperationException();
        } else {
            if (this.count == this.tags.length) {
                int count = this.count;
                // Growth adds 8 while fewer than 4 entries are held, otherwise half the count: 0
                // grows to 8, 8 to 12, 12 to 18.
                int newLength = count + (count < 4 ? 8 : count >> 1);
                this.tags = Arrays.copyOf(this.tags, newLength);
                this.values = Arrays.copyOf(this.values, newLength);
            }

            this.tags[this.count] = tag;
            this.values[this.count] = value;
            ++this.count;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object == null) {
            return false;
        } else if (!(object instanceof UnknownFieldData)) {
            return false;
        } else {
            UnknownFieldData other = (UnknownFieldData) object;
            // Any two instances with count 0 are equal, whatever their capacity or mutability.
            if (this.count != other.count) {
                return false;
            } else {
                int size = this.count;
                int[] tags = this.tags;
                int[] otherTags = other.tags;

                int i;
                for (i = 0; i < size; ++i) {
                    if (tags[i] != otherTags[i]) {
                        return false;
                    }
                }

                size = this.count;
                Object[] values = this.values;
                Object[] otherValues = other.values;

                for (i = 0; i < size; ++i) {
                    // Values are compared with their own equals, so boxed numbers match by value.
                    if (!values[i].equals(otherValues[i])) {
                        return false;
                    }
                }

                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        int count = this.count;
        // Example for an empty instance: (527+0)*31 = 16337, plus tag hash 17 gives 16354, times
        // 31 gives 506974, plus value hash 17 gives 506991.
        int result = (527 + count) * 31;
        int[] tags = this.tags;
        int tagsHash = 17;

        for (int i = 0; i < count; ++i) {
            tagsHash = tagsHash * 31 + tags[i];
        }

        result = (result + tagsHash) * 31;
        int size = this.count;
        Object[] values = this.values;
        int valuesHash = 17;

        for (int i = 0; i < size; ++i) {
            valuesHash = valuesHash * 31 + values[i].hashCode();
        }

        return result + valuesHash;
    }
}
