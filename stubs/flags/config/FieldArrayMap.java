package flags.config;

/**
 * Stand-in for protobuf-lite's field map of a FieldSet: a SortedArrayMap keyed by field descriptors.
 */
public final class FieldArrayMap extends SortedArrayMap {
    public FieldArrayMap(int arraySize) {
        super(arraySize);
    }
}
