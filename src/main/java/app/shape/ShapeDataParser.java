/*
 * Reads one JSON shape object into ShapeData, made of a start vertex, a closed flag and a list of
 * cubic segments. The key "c" is the closed flag, "v" the vertices, "i" the in-tangents and "o"
 * the out-tangents. The point lists are read by PointsParser with the given scale. Each tangent is
 * stored relative to its vertex, so control points are found by adding the two.
 */
package app.shape;

import android.graphics.PointF;

import app.cache.BezierPoints;
import com.airbnb.lottie.parser.moshi.JsonReader;
import app.model.ShapeData;
import com.airbnb.lottie.utils.MiscUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShapeDataParser implements ValueParser {
  public static final ShapeDataParser INSTANCE = new ShapeDataParser();
  /**
   * selectName returns each key's index in this order, so the switch cases 0 to 3 depend on it;
   * any other key gives -1.
   */
  public static final JsonReader.Options NAMES = JsonReader.Options.of(
      "c", "v", "i", "o");

  @Override public final Object parse(JsonReader reader, float scale)
    throws IOException {
    if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
      // The shape may be wrapped in an array.
      reader.beginArray();
    }
    reader.beginObject();

    boolean closed = false;
    List<PointF> pointsArray = null;
    List<PointF> inTangents = null;
    List<PointF> outTangents = null;

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          closed = reader.nextBoolean();
          break;
        case 1:
          pointsArray = PointsParser.readPoints(reader, scale);
          break;
        case 2:
          inTangents = PointsParser.readPoints(reader, scale);
          break;
        case 3:
          outTangents = PointsParser.readPoints(reader, scale);
          break;
        default:
          // Unknown keys are skipped together with their values, so extra fields do not break
          // parsing.
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();
    // This closes the optional outer array opened above, but only when the next token actually
    // ends it.
    if (reader.peek() == JsonReader.Token.END_ARRAY) {
      reader.endArray();
    }

    // All three arrays must be present, even if empty; otherwise this throws
    // IllegalArgumentException, not IOException.
    if (pointsArray == null || inTangents == null || outTangents == null) {
      throw new IllegalArgumentException("Shape data was missing information.");
    }

    if (pointsArray.isEmpty()) {
      // With no vertices the result is an open shape at the origin with no segments, even when "c"
      // was true.
      return new ShapeData(new PointF(), false, Collections.<BezierPoints>emptyList());
    }

    int length = pointsArray.size();
    PointF vertex = pointsArray.get(0);
    // The capacity is the vertex count: at most count-1 segments plus one closing segment.
    List<BezierPoints> shapePointsList = new ArrayList<>(length);
    // Example: vertices (0,0) and (10,0), out[0]=(2,0) and in[1]=(-2,0) give cp1=(2,0), cp2=(8,0)
    // and end point (10,0). Tangent lists shorter than the vertex list throw
    // IndexOutOfBoundsException.
    for (int i = 1; i < length; i++) {
      PointF previousPoint = pointsArray.get(i - 1);
      PointF point = pointsArray.get(i);

      PointF outTangent = outTangents.get(i - 1);
      PointF inTangent = inTangents.get(i);

      PointF cp1 = MiscUtils.addPoints(previousPoint, outTangent);
      PointF cp2 = MiscUtils.addPoints(point, inTangent);

      shapePointsList.add(new BezierPoints(cp1, cp2, point));
    }
    // The closing segment runs from the last vertex back to the first, using the last out-tangent
    // and the first in-tangent. With one vertex it loops onto itself.
    if (closed) {
      PointF previousPoint = pointsArray.get(0);
      PointF point = pointsArray.get(length - 1);

      PointF outTangent = outTangents.get(length - 1);
      PointF inTangent = inTangents.get(0);

      PointF cp1 = MiscUtils.addPoints(point, outTangent);
      PointF cp2 = MiscUtils.addPoints(previousPoint, inTangent);

      shapePointsList.add(new BezierPoints(cp1, cp2, previousPoint));
    }

    return new ShapeData(vertex, closed, shapePointsList);
  }
}
