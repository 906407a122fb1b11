// Stand-in for the animation library's stroke base (BaseStrokeContent), whose animations are the
// package-private kind there.
package e3;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import app.animatable.AnimatableValue;
import app.animation.BaseKeyframeAnimation;
import app.crashlytics.ValueCallback;
import app.layer.BaseLayer;
import app.render.content.c_2;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;

import java.util.ArrayList;
import java.util.List;

import ui.paint.AlphaPaint;

/**
 * Strokes the paths that follow it in its group with paint i: the width, opacity (0 to 100) and
 * dash pattern come from animations that redraw the drawable when they change.
 */
public abstract class a_2 implements c_2, BaseKeyframeAnimation.AnimationListener {
    public final LottieDrawable lottieDrawable;
    public final Paint i = new AlphaPaint(Paint.ANTI_ALIAS_FLAG);
    public final BaseKeyframeAnimation<Integer, Integer> opacityAnimation;
    public final BaseKeyframeAnimation<Float, Float> widthAnimation;
    public final List<BaseKeyframeAnimation<Float, Float>> dashPatternAnimations = new ArrayList<>();
    public final BaseKeyframeAnimation<Float, Float> dashPatternOffsetAnimation;
    public final List<m_2> paths = new ArrayList<>();
    public final Path path = new Path();

    public a_2(LottieDrawable lottieDrawable, BaseLayer layer, Paint.Cap cap, Paint.Join join,
               float miterLimit, AnimatableValue<BaseKeyframeAnimation<Integer, Integer>> opacity,
               AnimatableValue<BaseKeyframeAnimation<Float, Float>> width,
               List<AnimatableValue<BaseKeyframeAnimation<Float, Float>>> dashPattern,
               AnimatableValue<BaseKeyframeAnimation<Float, Float>> offset) {
        this.lottieDrawable = lottieDrawable;
        i.setStyle(Paint.Style.STROKE);
        i.setStrokeCap(cap);
        i.setStrokeJoin(join);
        i.setStrokeMiter(miterLimit);
        opacityAnimation = opacity.createAnimation();
        widthAnimation = width.createAnimation();
        for (AnimatableValue<BaseKeyframeAnimation<Float, Float>> value : dashPattern) {
            dashPatternAnimations.add(value.createAnimation());
        }
        dashPatternOffsetAnimation = offset == null ? null : offset.createAnimation();
        List<BaseKeyframeAnimation<?, ?>> animations = new ArrayList<>(dashPatternAnimations);
        animations.add(opacityAnimation);
        animations.add(widthAnimation);
        animations.add(dashPatternOffsetAnimation);
        for (BaseKeyframeAnimation<?, ?> animation : animations) {
            if (animation != null) {
                layer.addAnimation(animation);
                animation.addUpdateListener(this);
            }
        }
    }

    @Override
    public void c() {
        lottieDrawable.invalidateSelf();
    }

    /** Takes the paths among the contents after this one. */
    @Override
    public void d(List<c_2> contentsBefore, List<c_2> contentsAfter) {
        // Collects only the path contents after this one. The library's stroke base also groups
        // them under the trim paths found before and after it and trims each group before drawing,
        // and that step is left out here.
        paths.clear();
        for (c_2 content : contentsAfter) {
            if (content instanceof m_2) {
                paths.add((m_2) content);
            }
        }
    }

    /** Draws the paths through parentMatrix, the width and dashes scaled with it. */
    public void f(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        int alpha = Math.round(parentAlpha / 255f * opacityAnimation.getValue() / 100f * 255f);
        i.setAlpha(Math.max(0, Math.min(255, alpha)));
        i.setStrokeWidth(parentMatrix.mapRadius(widthAnimation.getValue()));
        if (i.getStrokeWidth() <= 0f) {
            return;
        }
        if (dashPatternAnimations.isEmpty()) {
            i.setPathEffect(null);
        } else {
            float[] intervals = new float[dashPatternAnimations.size() % 2 == 0
                    ? dashPatternAnimations.size() : dashPatternAnimations.size() * 2];
            for (int k = 0; k < intervals.length; k++) {
                float interval = dashPatternAnimations.get(k % dashPatternAnimations.size()).getValue();
                intervals[k] = Math.max(parentMatrix.mapRadius(interval), 0.1f);
            }
            float phase = dashPatternOffsetAnimation == null ? 0f
                    : parentMatrix.mapRadius(dashPatternOffsetAnimation.getValue());
            i.setPathEffect(new DashPathEffect(intervals, phase));
        }
        path.reset();
        for (m_2 content : paths) {
            path.addPath(content.g(), parentMatrix);
        }
        canvas.drawPath(path, i);
    }

    /** Sets a callback on the opacity or the stroke width; other properties are the subclass's. */
    public <T> void j(T property, ValueCallback callback) {
        // Only these two properties are taken here. The library's stroke base also takes a
        // colour-filter callback, among others, so any other property set through this method is
        // ignored unless a subclass handles it.
        if (property == LottieProperty.OPACITY) {
            opacityAnimation.setValueCallback(callback);
        } else if (property == LottieProperty.STROKE_WIDTH) {
            widthAnimation.setValueCallback(callback);
        }
    }
}
