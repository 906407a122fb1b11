/*
 * Extension schema for lite messages: lookup and freezing work on the extensions field of an
 * ExtendableMessage, and clearing does nothing.
 */
package flags.config;

public final class ExtensionSchemaLite extends ExtensionSchema {
  @Override
  public final FieldSet findExtension(Object obj) {
    FieldSet fieldSet = ((ExtendableMessage) obj).extensions;
    throw null;
  }

  @Override
  public final void clearExtensions() {}

  @Override
  public final void markImmutable(Object obj) {
    FieldSet fieldSet = ((ExtendableMessage) obj).extensions;
    throw null;
  }
}
