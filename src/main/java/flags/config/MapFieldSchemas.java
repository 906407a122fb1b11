/*
 * Holds the map field schemas: the full one is created by reflection when its class can be loaded
 * and is otherwise null, while the lite one is always a MapMerger.
 */
package flags.config;

import java.lang.reflect.Constructor;

public final class MapFieldSchemas {
  public static final MapMerger MAP_FIELD_SCHEMA;
  public static final MapMerger MAP_FIELD_SCHEMA_LITE;

  static {
    MapMerger fullSchema = null;
    try {
        @SuppressWarnings("unchecked")
        Class<MapMerger> clazz = (Class<MapMerger>) Class.forName("com.google.protobuf.MapFieldSchemaFull");
        @SuppressWarnings("unchecked")
        Constructor<MapMerger> constructor = clazz.getDeclaredConstructor();
      fullSchema = constructor.newInstance();
    } catch (Exception ignored) {
      // The full schema is optional; it is absent from lite builds.
    }
    // Callers must handle a null MAP_FIELD_SCHEMA.
    MAP_FIELD_SCHEMA = fullSchema;
    MAP_FIELD_SCHEMA_LITE = new MapMerger();
  }
}
