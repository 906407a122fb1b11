/*
 * Field number, type and repetition; Comparable so descriptors can be sorted.
 */
package flags.config;

public interface FieldDescriptorLite<T extends FieldDescriptorLite<T>> extends Comparable<T> {
  public abstract int getNumber();
  public abstract FieldType getLiteType();
  public abstract boolean isRepeated();
}
