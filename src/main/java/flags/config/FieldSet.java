/*
 * Holds a message's field values keyed by descriptor in a FieldArrayMap, a sorted map with an
 * array part and an overflow map. setField checks each value against the descriptor's Java type
 * before storing it, and it copies lists for repeated fields. clone rebuilds a new set through
 * that same path. Equality and hashing come from the map alone, so the immutable flag plays no
 * part in them.
 */
package flags.config;

import collect.EmptySet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class FieldSet<T extends FieldDescriptorLite<T>> {

  public final FieldArrayMap fields;
  public boolean immutable;
  public static final int DEFAULT_TAG;

  static {
    DEFAULT_TAG = 0;
    new FieldSet<>(true);
  }

  public FieldSet() {
    fields = new FieldArrayMap(16);
  }

  /**
   * Maps the descriptor's Java type ordinal to the boxed class it accepts: 0 Integer, 1 Long, 2
   * Float, 3 Double, 4 Boolean, 5 String, 6 ByteString or byte[], 7 Integer, 8 MessageInfo. A null
   * value fails at requireNonNull with NullPointerException. A mismatch, or any other ordinal,
   * falls through to an IllegalArgumentException naming the field number and both types.
   */
  public static void verifyType(FieldDescriptorLite fielddescriptor, Object obj) {
    FieldType fieldType = fielddescriptor.getLiteType();
    Objects.requireNonNull(obj);
    switch (fieldType.javaType.ordinal()) {
      case 0:
        if (obj instanceof Integer)
          return;
        break;

      case 1:
        if (obj instanceof Long)
          return;
        break;

      case 2:
        if (obj instanceof Float)
          return;
        break;

      case 3:
        if (obj instanceof Double)
          return;
        break;

      case 4:
        if (obj instanceof Boolean)
          return;
        break;

      case 5:
        if (obj instanceof String)
          return;
        break;

      case 6:
        if (obj instanceof ByteString || obj instanceof byte[])
          return;
        break;

      case 7:
        if (obj instanceof Integer)
          return;
        break;

      case 8:
        if (obj instanceof MessageInfo)
          return;
        break;
    }
    throw new IllegalArgumentException(String.format("Wrong object type used with protocol message reflection.\nField number: %d, field java type: %s, value type: %s\n",
        Integer.valueOf(fielddescriptor.getNumber()), fielddescriptor.getLiteType().javaType, obj.getClass().getName()));
  }

  public void setField(T fielddescriptor, Object obj) {
      if (fielddescriptor.isRepeated()) {
          if (!(obj instanceof List)) {
              throw new IllegalArgumentException("Wrong object type used with protocol message reflection.");
          } else {
              // The caller's list is copied, so later changes to it do not reach the stored value;
              // each element is then checked, and one bad element rejects the whole list before
              // anything is stored.
              List<Object> list = new ArrayList<Object>();
              list.addAll((List<?>) obj);
              int size = list.size();

              for (int i = 0; i < size; i++) {
                  Object element1 = list.get(i);
                  verifyType(fielddescriptor, element1);
              }

              obj = list;
          }
      } else {
          verifyType(fielddescriptor, obj);
      }

      fields.put(fielddescriptor, obj);
  }

  @Override
  public Object clone() {
      // The copy starts mutable with capacity 16, and every entry goes through setField again,
      // array entries first and then the overflow map.
      FieldSet copy = new FieldSet<>();

      for (int i = 0; i < fields.getArrayEntryCount(); ++i) {
          Map.Entry entry = fields.getArrayEntry(i);
          copy.setField((FieldDescriptorLite) entry.getKey(), entry.getValue());
      }

      SortedArrayMap sortedMap = fields;
      for (Object element : sortedMap.overflow.isEmpty() ? EmptySet.ITERABLE : sortedMap.overflow.entrySet()) {
          Map.Entry entry = (Map.Entry) element;
          copy.setField((FieldDescriptorLite) entry.getKey(), entry.getValue());
      }
      return copy;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object)
      return true;
    if (!(object instanceof FieldSet))
      return false;
    else {
      FieldSet<?> fieldset = (FieldSet<?>)object;
      return fields.equals(fieldset.fields);
    }
  }

  /**
   * Builds an empty, frozen set backed by a zero-capacity map.
   */
  public FieldSet(boolean flag) {
    FieldArrayMap map = new FieldArrayMap(0);
    fields = map;
    if(!immutable) {
      fields.makeImmutable();
      immutable = true;
    }
    if(!immutable) {
      fields.makeImmutable();
      immutable = true;
    }
  }

  @Override
  public final int hashCode() {
    return fields.hashCode();
  }
}
