/*
 * Chooses the extension schemas once, at class load: the full schema only if its class can be
 * found and built by reflection, the lite one always.
 */
package flags.config;

import java.lang.reflect.Constructor;

public final class ExtensionSchemas {
  public static final ExtensionSchema<?> FULL_SCHEMA;
  public static final ExtensionSchemaLite LITE_SCHEMA;

  static {
      ExtensionSchema<?> loaded = null;
      try {
        @SuppressWarnings("unchecked")
        Class<? extends ExtensionSchema<?>> clazz = (Class<? extends ExtensionSchema<?>>) Class.forName("com.google.protobuf.ExtensionSchemaFull");
        @SuppressWarnings("unchecked")
        Constructor<? extends ExtensionSchema<?>> constructor = clazz.getDeclaredConstructor();
        loaded = constructor.newInstance();
      } catch (Exception ignored) {
        // The full schema is optional; it is absent from lite builds.
      }
      // Any failure in the block above leaves FULL_SCHEMA null, so callers must check it before
      // use.
      FULL_SCHEMA = loaded;
      LITE_SCHEMA = new ExtensionSchemaLite();
  }
}
