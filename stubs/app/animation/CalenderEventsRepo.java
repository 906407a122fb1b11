// Stand-in for the animation library's split-dimension position animation
// (SplitDimensionPathKeyframeAnimation), under the name AnimatableTransform uses for it (the app's
// calendar repository has the same name in another package).
package app.animation;

import android.graphics.PointF;

import app.animation2.Keyframe;
import app.crashlytics.ValueCallback;

import java.util.Collections;

/** A point whose x and y come from two float animations, each of which a callback may replace. */
public final class CalenderEventsRepo extends BaseKeyframeAnimation<PointF, PointF> {
    public final PointF point = new PointF();
    public final BaseKeyframeAnimation<Float, Float> xAnimation;
    public final BaseKeyframeAnimation<Float, Float> yAnimation;
    public ValueCallback xValueCallback;
    public ValueCallback yValueCallback;

    public CalenderEventsRepo(BaseKeyframeAnimation<Float, Float> xAnimation,
                              BaseKeyframeAnimation<Float, Float> yAnimation) {
        super(Collections.<Keyframe<PointF>>emptyList());
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
    }

    /** Moves both axes to progress. */
    @Override
    public void setProgress(float progress) {
        xAnimation.setProgress(progress);
        yAnimation.setProgress(progress);
        this.progress = progress;
        notifyListeners();
    }

    @Override
    public PointF getValue() {
        return getValueAt(null, progress);
    }

    @Override
    public PointF getValueAt(Keyframe<PointF> keyframe, float keyframeProgress) {
        float x = xAnimation.getValue();
        float y = yAnimation.getValue();
        if (xValueCallback != null) {
            x = (Float) xValueCallback.resolveValue(0f, 0f, x, x, progress, progress, progress);
        }
        if (yValueCallback != null) {
            y = (Float) yValueCallback.resolveValue(0f, 0f, y, y, progress, progress, progress);
        }
        point.set(x, y);
        return point;
    }
}
