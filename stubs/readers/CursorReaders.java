package readers;

import android.database.Cursor;

import java.io.ByteArrayOutputStream;

/** Stand-in for the data transport's cursor lambdas: the payload reader joins the byte chunks of an event. */
public final class CursorReaders {
    public static final k6.s_2.a_2 PAYLOAD_BYTES_READER = cursor -> {
        Cursor rows = (Cursor) cursor;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        while (rows.moveToNext()) {
            byte[] chunk = rows.getBlob(0);
            bytes.write(chunk, 0, chunk.length);
        }
        return bytes.toByteArray();
    };

    private CursorReaders() {
    }
}
