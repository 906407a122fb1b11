/*
 * Reads only field 1 (length-delimited) as UTF-8 strings and steps over varint and fixed-width
 * fields. Group wire types 3 and 4 throw IOException here, whereas protobuf skips unknown groups.
 */
package flags.config;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the protobuf-lite message that BytesFlag parses: the blocked package names, read
 * from field 1 of the protobuf wire format (other fields are skipped).
 */
public final class BlockedPackagesMessage {
    public final List<String> packages = new ArrayList<>();

    /** Parses bytes; truncated or malformed input throws IOException. */
    public static BlockedPackagesMessage parseFrom(byte[] bytes) throws IOException {
        BlockedPackagesMessage message = new BlockedPackagesMessage();
        int[] pos = {0};
        while (pos[0] < bytes.length) {
            long tag = readVarint(bytes, pos);
            int wireType = (int) (tag & 7);
            if (wireType == 0) {
                readVarint(bytes, pos);
            } else if (wireType == 2) {
                long length = readVarint(bytes, pos);
                if (length < 0 || length > bytes.length - pos[0]) {
                    throw new IOException("Truncated message");
                }
                if (tag >>> 3 == 1) {
                    message.packages.add(new String(bytes, pos[0], (int) length, StandardCharsets.UTF_8));
                }
                pos[0] += (int) length;
            } else if (wireType == 1 || wireType == 5) {
                pos[0] += wireType == 1 ? 8 : 4;
                if (pos[0] > bytes.length) {
                    throw new IOException("Truncated message");
                }
            } else {
                throw new IOException("Invalid wire type " + wireType);
            }
        }
        return message;
    }

    private static long readVarint(byte[] bytes, int[] pos) throws IOException {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos[0] >= bytes.length) {
                throw new IOException("Truncated message");
            }
            byte b = bytes[pos[0]++];
            value |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        throw new IOException("Malformed varint");
    }
}
