package m8;

/**
 * Stand-in for the byte string of Play-services measurement's shaded protobuf: m() is the size,
 * g(i) the byte at i.
 */
public final class r6_2 {
    private final byte[] bytes;

    public r6_2(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int m() {
        return bytes.length;
    }

    public byte g(int index) {
        return bytes[index];
    }
}
