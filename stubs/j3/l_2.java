// Stand-in for the animation library's rounded-corners model (model.content.RoundedCorners), whose
// value makes the library's own animation there.
package j3;

import app.animatable.AnimatableValue;
import app.animation.BaseKeyframeAnimation;

/** b: the corner radius. */
public final class l_2 {
    public AnimatableValue<BaseKeyframeAnimation<Float, Float>> b;
}
