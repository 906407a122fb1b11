/*
 * Abstract operations for finding, clearing and freezing a message's extension fields.
 */
package flags.config;

public abstract class ExtensionSchema<T extends FieldDescriptorLite<T>> {
  public abstract FieldSet<T> findExtension(Object obj);
  public abstract void clearExtensions();
  public abstract void markImmutable(Object obj);
}
