// Stand-in for the animation library's trim path model (model.content.ShapeTrimPath), whose values
// make the library's own animations there.
package j3;

import app.animatable.AnimatableValue;
import app.animation.BaseKeyframeAnimation;

/**
 * b type (1: trim all paths together, 2: each on its own), c start and d_4 end (percent),
 * e offset (degrees), f hidden.
 */
public final class r_2 {
    public int b;
    public AnimatableValue<BaseKeyframeAnimation<Float, Float>> c;
    public AnimatableValue<BaseKeyframeAnimation<Float, Float>> d_4;
    public AnimatableValue<BaseKeyframeAnimation<Float, Float>> e;
    public boolean f;
}
