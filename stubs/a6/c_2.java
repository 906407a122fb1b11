package a6;

/** Stand-in for the data transport's Event under its R8 name: a payload to send. */
public final class c_2 {
    public final byte[] payload;
    public final d_2 priority;

    public c_2(byte[] payload, d_2 priority) {
        this.payload = payload;
        this.priority = priority;
    }

    /** ofData: an event of the bytes at default priority. */
    public static c_2 d(byte[] payload) {
        return new c_2(payload, d_2.DEFAULT);
    }
}
