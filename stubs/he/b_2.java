package he;

/** Stand-in for gRPC's ProtoLiteUtils under its R8 name: marshallers for protobuf-lite messages. */
public final class b_2 {
    /** The extension registry the marshallers parse with. */
    public static final com.google.protobuf.i_2 a = com.google.protobuf.i_2.EMPTY;

    private b_2() {
    }

    /** A marshaller of one message type, known by its default instance. */
    public static final class a_2<T> {
        public final T defaultInstance;

        public a_2(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }
}
