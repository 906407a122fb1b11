// Stand-in for the animation library's transform model (model.animatable.AnimatableTransform), whose
// values there make the library's own animations.
package app.animatable;

import android.graphics.PointF;

import app.animation.BaseKeyframeAnimation;
import app.animation2.ScaleFactor;

/** The animatable values of one layer's transform; a property the file lacks stays null. */
public final class TransformModel {
    public AnimatableValue<BaseKeyframeAnimation<PointF, PointF>> anchorPoint;
    public AnimatableValue<BaseKeyframeAnimation<?, PointF>> position;
    public AnimatableValue<BaseKeyframeAnimation<ScaleFactor, ScaleFactor>> scale;
    public AnimatableValue<BaseKeyframeAnimation<Float, Float>> rotation;
    public AnimatableValue<BaseKeyframeAnimation<Integer, Integer>> opacity;
    public AnimatableValue<BaseKeyframeAnimation<?, Float>> startOpacity;
    public AnimatableValue<BaseKeyframeAnimation<?, Float>> endOpacity;
    public AnimatableValue<BaseKeyframeAnimation<Float, Float>> skew;
    public AnimatableValue<BaseKeyframeAnimation<Float, Float>> skewAngle;
}
