/*
 * Draws a stroke whose color comes from an animation and may be overridden by callbacks. An
 * optional color filter animation can be attached, replaced or removed at runtime. Each animation
 * is registered both with the layer and with this stroke as a listener.
 */
package app.render.content;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import app.util.a_2;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;

import app.crashlytics.ValueCallback;

import app.animation.StaticKeyframeAnimation;

import j3.q_2;

import x.f_2;

public final class StrokeContent extends e3.a_2 {
    public final String name;
    public final app.layer.BaseLayer layer;
    public final boolean hidden;
    public final f3.b_2 colorAnimation;


    public StaticKeyframeAnimation colorFilterAnimation;

    public StrokeContent(LottieDrawable lottieDrawable, app.layer.BaseLayer layer,
                               q_2 stroke) {
        // The value for stroke.g maps 0 to BUTT, 1 to ROUND and anything else to SQUARE.
        super(lottieDrawable, layer,
                f_2.b(stroke.g) != 0
                        ? f_2.b(stroke.g) !=1
                        ? Paint.Cap.SQUARE
                        : Paint.Cap.ROUND
                        : Paint.Cap.BUTT,
             a_2.a(stroke.h),
                stroke.i,
                stroke.e, stroke.f,
                stroke.c, stroke.b);
        this.layer = layer;
        name = stroke.a;

        hidden = stroke.j;

        // The stroke listens to the color animation and also registers it with the layer.
        colorAnimation = (f3.b_2) stroke.d.createAnimation();
        colorAnimation.addUpdateListener(this);
        layer.addAnimation(colorAnimation);

       
    }

    @Override
    public void f(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // A hidden stroke returns before the color is set and before the superclass draws
        // anything.
        if (hidden) {
            return;
        }
        // The color is worked out again on every draw from the current keyframe and its
        // interpolated progress.
        i.setColor(colorAnimation.l(colorAnimation.getCurrentKeyframe(), colorAnimation.getInterpolatedCurrentKeyframeProgress()));

        if (colorFilterAnimation != null) {
            i.setColorFilter((ColorFilter) colorFilterAnimation.getValue());
        }

        super.f(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public String a() {
        return name;
    }

    @Override
    public <T> void j(T property, ValueCallback callbackValue) {
        // The superclass handles its own properties first. Only stroke color and color filter are
        // handled here.
        super.j(property, callbackValue);

        // Properties are matched by reference against the LottieProperty keys.
        if (property == LottieProperty.STROKE_COLOR) {
            colorAnimation.setValueCallback( callbackValue);
        } else if (property == LottieProperty.COLOR_FILTER) {
            if (colorFilterAnimation != null) {
                // The old filter animation is taken off the layer before it is replaced or
                // dropped.
                layer.removeAnimation(colorFilterAnimation);
            }

            // A null callback drops the filter animation. A non-null one is wrapped in a new StaticKeyframeAnimation
            // that this stroke listens to.
            if (callbackValue == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new StaticKeyframeAnimation<>(callbackValue, null);
                colorFilterAnimation.addUpdateListener(this);
                layer.addAnimation(colorFilterAnimation);
            }
        }
    }
}
