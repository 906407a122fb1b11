// Stand-in for the animation library's value callback (LottieValueCallback), whose animation link is
// private there. One class for the names app.crashlytics.ValueCallback and s91.
package app.crashlytics;

import app.animation.BaseKeyframeAnimation;

/**
 * Replaces an animated property's value. This one gives the value it was made with; a subclass may
 * work one out from the frame. animation is the animation it is set on, or null.
 */
public class ValueCallback {
    public BaseKeyframeAnimation<?, ?> animation;
    public final Object value;

    public ValueCallback(Object value) {
        this.value = value;
    }

    /** The value for a frame between startFrame and endFrame of the keyframe from startValue to endValue. */
    public Object resolveValue(float startFrame, float endFrame, Object startValue, Object endValue,
                               float linearKeyframeProgress, float interpolatedKeyframeProgress,
                               float overallProgress) {
        return value;
    }
}
