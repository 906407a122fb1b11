package flags.config;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for protobuf-lite's immutable byte string; toString decodes it as UTF-8.
 */
public final class ByteString {
    private final byte[] bytes;

    public ByteString(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    @Override
    public String toString() {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
