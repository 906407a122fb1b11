/*
 * A field's message info, number and whether it is required.
 */
package flags.config;

public interface FieldDescriptor {
  MessageInfo getDescriptor();
  int getNumber();
  boolean isRequired();
}
