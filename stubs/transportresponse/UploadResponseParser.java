package transportresponse;

import java.io.BufferedReader;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the data transport's LogResponse JSON parser: reads nextRequestWaitMillis. */
public final class UploadResponseParser {
    private UploadResponseParser() {
    }

    public static Object parse(BufferedReader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            text.append(line);
        }
        try {
            // A missing nextRequestWaitMillis gives 0 here, while the library's parser throws
            // IOException.
            return new UploadResponse(new JSONObject(text.toString()).optLong("nextRequestWaitMillis", 0L));
        } catch (JSONException e) {
            throw new IOException("Bad upload response", e);
        }
    }
}
