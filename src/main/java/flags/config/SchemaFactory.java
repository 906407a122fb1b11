/*
 * Says whether a class is supported and returns its field schema.
 */
package flags.config;

public interface SchemaFactory {
  boolean isSupported(Class<?> cls);
  FieldDescriptor getSchema(Class<?> cls);
}
