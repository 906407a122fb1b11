package app.render.content;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import app.util.a_2;

import c3.e0_2;
import c3.i0_2;

import app.crashlytics.s91;

import app.animation.r_2;

import j3.q_2;

import x.f_2;

public final class StrokeContent extends e3.a_2 {
    public final String name;
    public final k3.b_2 layer;
    public final boolean hidden;
    public final f3.b_2 colorAnimation;


    public r_2 colorFilterAnimation;

    public StrokeContent(e0_2 lottieDrawable, k3.b_2 layer,
                               q_2 stroke) {
        // The cap comes from f_2.b(stroke.g): 0 gives BUTT, 1 gives ROUND, and any other value
        // gives SQUARE.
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

        colorAnimation = (f3.b_2) stroke.d.a();
        colorAnimation.a(this);
        layer.e(colorAnimation);

       
    }

    @Override
    public void f(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }
        // The colour is read on every draw, so the stroke follows the current animation frame.
        i.setColor(colorAnimation.l(colorAnimation.b(), colorAnimation.d()));

        if (colorFilterAnimation != null) {
            i.setColorFilter((ColorFilter) colorFilterAnimation.f());
        }

        super.f(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public String a() {
        return name;
    }

    @Override
    public <T> void j(T property, s91 callbackValue) {
        super.j(property, callbackValue);

        // Properties are matched by reference against the i0_2 keys.
        if (property == i0_2.b) {
            colorAnimation.k( callbackValue);
        } else if (property == i0_2.K) {
            if (colorFilterAnimation != null) {
                layer.t(colorFilterAnimation);
            }

            // A null callback drops the filter animation. A non-null one is wrapped in a new r_2
            // that this stroke listens to.
            if (callbackValue == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new r_2<>(callbackValue, null);
                colorFilterAnimation.a(this);
                layer.e(colorAnimation);
            }
        }
    }
}
