// Stand-in for the animation library's value parser (parser.ValueParser), package-private there.
package app.shape;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads one value from the animation JSON, scaling lengths by scale. */
public interface ValueParser {
    Object parse(JsonReader reader, float scale) throws IOException;
}
