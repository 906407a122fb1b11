/*
 * Plain mutable holder for a segment's start value, end value and starting frame; it has no end
 * frame and no behaviour.
 */
package app.animation2;

public final class KeyframeSegment<T> {
  public T startValue;
  public T endValue;
  public float startFrame;
}
