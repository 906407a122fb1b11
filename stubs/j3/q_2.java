// Stand-in for the animation library's stroke model (model.content.ShapeStroke), whose values make
// the library's own animations there.
package j3;

import app.animatable.AnimatableValue;
import app.animation.BaseKeyframeAnimation;

import java.util.List;

/**
 * a name, b dash offset (or null), c dash pattern, d colour, e opacity (0 to 100), f width,
 * g cap type and h join type (counted from 1, 0 for none), i miter limit, j hidden.
 */
public final class q_2 {
    public String a;
    public AnimatableValue<BaseKeyframeAnimation<Float, Float>> b;
    public List<AnimatableValue<BaseKeyframeAnimation<Float, Float>>> c;
    public AnimatableValue<BaseKeyframeAnimation<Integer, Integer>> d;
    public AnimatableValue<BaseKeyframeAnimation<Integer, Integer>> e;
    public AnimatableValue<BaseKeyframeAnimation<Float, Float>> f;
    public int g;
    public int h;
    public float i;
    public boolean j;
}
