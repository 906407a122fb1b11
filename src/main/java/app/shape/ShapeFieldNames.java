package app.shape;

import com.airbnb.lottie.parser.moshi.JsonReader;

/**
 * Field names read for a shape.
 */
public final class ShapeFieldNames {
  /**
   * Each name's position here is the value selectName returns for it.
   */
  public static final JsonReader.Options SHAPE_PROPERTY_NAMES = JsonReader.Options.of(
      "nm", "c", "o", "fillEnabled", "r", "hd");
}
