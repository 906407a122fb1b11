// Stand-in for the animation library's keyframe-animation base (BaseKeyframeAnimation), whose members
// are package-private there. One class for the names the copies used: app.animation.a_2 and f3.a_2
// (their listener a_3 is AnimationListener here).
package app.animation;

import app.animation2.Keyframe;
import app.crashlytics.ValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Keyframes and a progress from 0 to 1. The value at that progress comes from getValueAt, or from
 * the value callback when one is set; listeners hear of each change of progress.
 */
public abstract class BaseKeyframeAnimation<K, A> {

    /** Told that the animation's value may have changed. */
    public interface AnimationListener {
        void c();
    }

    public final List<AnimationListener> listeners = new ArrayList<>(1);
    public final List<? extends Keyframe<K>> keyframes;
    public float progress = 0f;
    public ValueCallback valueCallback;

    public BaseKeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void addUpdateListener(AnimationListener listener) {
        listeners.add(listener);
    }

    /** Clamps progress into the keyframes' range; listeners are told only when it changes. */
    public void setProgress(float progress) {
        float start = keyframes.isEmpty() ? 0f : keyframes.get(0).getStartProgress();
        progress = Math.max(start, Math.min(getEndProgress(), progress));
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;
        notifyListeners();
    }

    public void notifyListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).c();
        }
    }

    /** The last keyframe that starts at or before progress; the first one before any starts. */
    public Keyframe<K> getCurrentKeyframe() {
        Keyframe<K> current = keyframes.isEmpty() ? null : keyframes.get(0);
        for (Keyframe<K> keyframe : keyframes) {
            if (keyframe.getStartProgress() <= progress) {
                current = keyframe;
            }
        }
        return current;
    }

    /** How far progress is through the current keyframe, 0 to 1, before its interpolator. */
    public float getLinearCurrentKeyframeProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe == null) {
            return 0f;
        }
        float span = keyframe.getEndProgress() - keyframe.getStartProgress();
        if (span <= 0f) {
            return 0f;
        }
        return Math.max(0f, Math.min(1f, (progress - keyframe.getStartProgress()) / span));
    }

    /** The linear progress through the current keyframe passed through its interpolator, if any. */
    public float getInterpolatedCurrentKeyframeProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        float linear = getLinearCurrentKeyframeProgress();
        if (keyframe == null || keyframe.interpolator == null) {
            return linear;
        }
        return keyframe.interpolator.getInterpolation(linear);
    }

    public float getEndProgress() {
        return keyframes.isEmpty() ? 1f : keyframes.get(keyframes.size() - 1).getEndProgress();
    }

    public A getValue() {
        return valueAt(getCurrentKeyframe(), getInterpolatedCurrentKeyframeProgress());
    }

    /** The callback's value for keyframe when a callback is set, else getValueAt. */
    @SuppressWarnings("unchecked")
    public final A valueAt(Keyframe<K> keyframe, float keyframeProgress) {
        if (valueCallback == null) {
            return getValueAt(keyframe, keyframeProgress);
        }
        float endFrame = keyframe.endFrame == null ? keyframe.startFrame : keyframe.endFrame;
        return (A) valueCallback.resolveValue(keyframe.startFrame, endFrame, keyframe.startValue,
                keyframe.endValue, getLinearCurrentKeyframeProgress(), keyframeProgress, progress);
    }

    /** Unlinks the previous callback from this animation and links the new one; null clears it. */
    public void setValueCallback(ValueCallback valueCallback) {
        if (this.valueCallback != null) {
            this.valueCallback.animation = null;
        }
        this.valueCallback = valueCallback;
        if (valueCallback != null) {
            valueCallback.animation = this;
        }
    }

    public abstract A getValueAt(Keyframe<K> keyframe, float keyframeProgress);
}
