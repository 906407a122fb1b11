/*
 * Reads, writes, builds, freezes and merges a message's field of type T, using builder type B to
 * add varints.
 */
package flags.config;

public abstract class FieldSchema<T, B> {
  public abstract T getField(Object obj);
  public abstract void setField(Object obj, T t);
  public abstract B newBuilder();
  public abstract void addVarint(B b, int i, long j);
  public abstract void makeImmutable(Object obj);
  public abstract T merge(T t, T t2);
}
