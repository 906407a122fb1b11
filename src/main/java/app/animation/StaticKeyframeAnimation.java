/*
 * A keyframe animation with no keyframes whose value always comes from its value callback, which
 * receives initialValue as both its start and end value along with the current progress.
 * setProgress only stores the progress, and listeners are notified only when a callback is set.
 */
package app.animation;

import app.animation2.Keyframe;

import app.crashlytics.ValueCallback;

import java.util.Collections;

public final class StaticKeyframeAnimation<K, A> extends BaseKeyframeAnimation<K, A> {
    public final A initialValue;

    public StaticKeyframeAnimation(ValueCallback valueCallback, A initialValue) {
        super(Collections.<Keyframe<K>>emptyList());
        setValueCallback(valueCallback);
        this.initialValue = initialValue;
    }

    @Override
    public final A getValueAt(Keyframe<K> keyframe, float keyframeProgress) {
        return getValue();
    }

    @Override
    public final A getValue() {
        // Both frame times are passed as 0, and the stored progress is passed for all three
        // progress arguments.
        return (A) valueCallback.resolveValue(0f, 0f, initialValue, initialValue, progress, progress, progress);
    }

    @Override
    public final void notifyListeners() {
        if (valueCallback != null) {
            super.notifyListeners();
        }
    }

    @Override
    public final void setProgress(float progress) {
        this.progress = progress;
    }

    @Override
    public final float getEndProgress() {
        // End progress is fixed at 1 regardless of the empty keyframe list.
        return 1f;
    }
}
