// Stand-in for the animation library's float keyframe animation (FloatKeyframeAnimation), whose base
// is package-private there. One class for the names app.animation.FloatKeyframeAnimation and d_2.
package app.animation;

import app.animation2.Keyframe;

import java.util.List;

/** A float that runs linearly from each keyframe's start value to its end value. */
public class FloatKeyframeAnimation extends BaseKeyframeAnimation<Float, Float> {

    public FloatKeyframeAnimation(List<? extends Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public Float getValueAt(Keyframe<Float> keyframe, float keyframeProgress) {
        float start = keyframe.startValue;
        float end = keyframe.endValue == null ? start : keyframe.endValue;
        return start + keyframeProgress * (end - start);
    }

    /** The current value, from the callback when one is set. */
    public float getFloatValue() {
        return getValue();
    }
}
