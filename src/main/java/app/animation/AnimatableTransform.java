/*
 * Holds the keyframe animations for a layer's anchor point, position, scale, rotation, opacities,
 * skew and skew angle, and combines their current values into one Matrix. The animations are built
 * from a TransformModel, then registered with a BaseLayer and given a shared update listener.
 * setValueCallback can later attach a callback to an animation, or create one for a property that
 * had none. getMatrix and getMatrixAt both reset and return the single matrix field, so each call
 * overwrites the result of the last.
 */
package app.animation;

import android.graphics.Matrix;
import android.graphics.PointF;

import app.animatable.TransformModel;

import app.animation2.Keyframe;
import app.animation2.ScaleFactor;

import app.crashlytics.ValueCallback;

import app.layer.BaseLayer;

import com.airbnb.lottie.LottieProperty;

import java.util.Collections;

public final class AnimatableTransform {

    /**
     * Shared result buffer for getMatrix and getMatrixAt.
     */
    public final Matrix matrix = new Matrix();
    public BaseKeyframeAnimation<PointF, PointF> anchorPoint;
    public BaseKeyframeAnimation<?, PointF> position;
    public BaseKeyframeAnimation<ScaleFactor, ScaleFactor> scale;
    public BaseKeyframeAnimation<Float, Float> rotation;
    public BaseKeyframeAnimation<Integer, Integer> opacity;
    public BaseKeyframeAnimation<?, Float> startOpacity = null;
    public BaseKeyframeAnimation<?, Float> endOpacity = null;
    public FloatKeyframeAnimation skew;
    public FloatKeyframeAnimation skewAngle;

    public AnimatableTransform(TransformModel transform) {
        // Any part missing from the model leaves its field null, and getMatrix skips null parts.
        anchorPoint = transform.anchorPoint == null ? null : transform.anchorPoint.createAnimation();
        position = transform.position == null ? null : transform.position.createAnimation();
        scale = transform.scale == null ? null : transform.scale.createAnimation();
        rotation = transform.rotation == null ? null : transform.rotation.createAnimation();

        skew = transform.skew == null ? null : (FloatKeyframeAnimation) transform.skew.createAnimation();
        // The skew scratch matrices and value array are always allocated here, since a skew
        // value callback may add skew later.
        skewMatrix = new Matrix();
        skewAxisMatrix = new Matrix();
        skewAxisInverseMatrix = new Matrix();
        matrixValues = new float[9];
        skewAngle = transform.skewAngle == null ? null : (FloatKeyframeAnimation) transform.skewAngle.createAnimation();

        // With no else branch, opacity keeps the field default of null when the model has none.
        if (transform.opacity != null) {
            opacity = transform.opacity.createAnimation();
        }

        if (transform.startOpacity != null) {
            startOpacity = transform.startOpacity.createAnimation();
        } else {
            startOpacity = null;
        }

        if (transform.endOpacity != null) {
            endOpacity = transform.endOpacity.createAnimation();
        } else {
            endOpacity = null;
        }
    }

    public final void addAnimationsToLayer(BaseLayer layer) {
        layer.addAnimation(opacity);
        layer.addAnimation(startOpacity);
        layer.addAnimation(endOpacity);
        layer.addAnimation(anchorPoint);
        layer.addAnimation(position);
        layer.addAnimation(scale);
        layer.addAnimation(rotation);
        layer.addAnimation(skew);
        layer.addAnimation(skewAngle);
    }

    /**
     * Null fields are skipped here. An animation that setValueCallback creates after this call is
     * not registered with the listener unless this method runs again.
     */
    public final void addUpdateListeners(BaseKeyframeAnimation.AnimationListener listener) {
        if (opacity != null) {
            opacity.addUpdateListener(listener);
        }
        if (startOpacity != null) {
            startOpacity.addUpdateListener(listener);
        }
        if (endOpacity != null) {
            endOpacity.addUpdateListener(listener);
        }
        if (anchorPoint != null) {
            anchorPoint.addUpdateListener(listener);
        }
        if (position != null) {
            position.addUpdateListener(listener);
        }
        if (scale != null) {
            scale.addUpdateListener(listener);
        }
        if (rotation != null) {
            rotation.addUpdateListener(listener);
        }
        if (skew != null) {
            skew.addUpdateListener(listener);
        }
        if (skewAngle != null) {
            skewAngle.addUpdateListener(listener);
        }
    }

    /**
     * Returns true when the property is recognised. For most properties, a missing animation is
     * replaced by a StaticKeyframeAnimation that holds the callback and a default value: the
     * origin point, a default ScaleFactor, rotation 0, or 100 for the opacities. Position X and Y
     * match only when position is a CalenderEventsRepo; otherwise they fall through to false.
     */
    public final <T> boolean setValueCallback(T property, ValueCallback callback) {
        if (property == LottieProperty.TRANSFORM_ANCHOR_POINT) {
            if (anchorPoint == null) {
                anchorPoint = new StaticKeyframeAnimation<>(callback, new PointF());
            } else {
                anchorPoint.setValueCallback(callback);
            }
        } else if (property == LottieProperty.TRANSFORM_POSITION) {
            if (position == null) {
                position = new StaticKeyframeAnimation<>(callback, new PointF());
            } else {
                position.setValueCallback(callback);
            }
        } else if (property == LottieProperty.TRANSFORM_POSITION_X && position instanceof CalenderEventsRepo) {
            CalenderEventsRepo splitPosition = (CalenderEventsRepo) position;
            ValueCallback oldCallback = splitPosition.xValueCallback;
            // The old callback's animation link is cleared before the new callback is linked, so
            // the old callback no longer refers to this animation.
            if (oldCallback != null) {
                oldCallback.animation = null;
            }
            splitPosition.xValueCallback = callback;
            if (callback != null) {
                callback.animation = splitPosition;
            }
        } else if (property == LottieProperty.TRANSFORM_POSITION_Y && position instanceof CalenderEventsRepo) {
            CalenderEventsRepo splitPosition = (CalenderEventsRepo) position;
            ValueCallback oldCallback = splitPosition.yValueCallback;
            if (oldCallback != null) {
                oldCallback.animation = null;
            }
            splitPosition.yValueCallback = callback;
            if (callback != null) {
                callback.animation = splitPosition;
            }
        } else if (property == LottieProperty.TRANSFORM_SCALE) {
            if (scale == null) {
                scale = new StaticKeyframeAnimation<>(callback, new ScaleFactor());
            } else {
                scale.setValueCallback(callback);
            }
        } else if (property == LottieProperty.TRANSFORM_ROTATION) {
            if (rotation == null) {
                rotation = new StaticKeyframeAnimation<>(callback, 0f);
            } else {
                rotation.setValueCallback(callback);
            }
        } else if (property == LottieProperty.TRANSFORM_OPACITY) {
            if (opacity == null) {
                opacity = new StaticKeyframeAnimation<>(callback, 100);
            } else {
                opacity.setValueCallback(callback);
            }
        } else if (property == LottieProperty.TRANSFORM_START_OPACITY) {
            if (startOpacity == null) {
                startOpacity = new StaticKeyframeAnimation<>(callback, 100f);
            } else {
                startOpacity.setValueCallback(callback);
            }
        } else if (property == LottieProperty.TRANSFORM_END_OPACITY) {
            if (endOpacity == null) {
                endOpacity = new StaticKeyframeAnimation<>(callback, 100f);
            } else {
                endOpacity.setValueCallback(callback);
            }
        } else if (property == LottieProperty.TRANSFORM_SKEW) {
            // Skew gets a one-keyframe FloatKeyframeAnimation at 0 instead of a static one because
            // getMatrix reads it through getFloatValue.
            if (skew == null) {
                skew = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe<>(0f)));
            }
            skew.setValueCallback(callback);
        } else if (property == LottieProperty.TRANSFORM_SKEW_ANGLE) {
            if (skewAngle == null) {
                skewAngle = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe<>(0f)));
            }
            skewAngle.setValueCallback(callback);
        } else {
            return false;
        }


        return true;
    }

    /**
     * Return the matrix built from the current transformation state.
     * This will be the cached matrix so it should be copied if it will be returned to a user.
     */
    public final Matrix getMatrix() {
        // Each step uses a pre-operation, so points pass through the steps in reverse code order:
        // anchor offset, scale, skew, rotation, then position. With anchor (10, 0) and position
        // (50, 0), the point (10, 0) moves to (0, 0) and then to (50, 0).
        matrix.reset();
        if (position != null) {
            PointF position = this.position.getValue();
            // A zero offset is skipped because translating by (0, 0) changes nothing.
            if (position != null && (position.x != 0 || position.y != 0)) {
                matrix.preTranslate(position.x, position.y);
            }
        }
        if (rotation != null) {
            float rotationValue;
            // Static rotations hold a callback-driven value read through getValue; keyframed
            // rotations are read through getFloatValue.
            if (rotation instanceof StaticKeyframeAnimation) {
                rotationValue = this.rotation.getValue();
            } else {
                rotationValue = ((FloatKeyframeAnimation) rotation).getFloatValue();
            }
            if (rotationValue != 0) {
                matrix.preRotate(rotationValue);
            }
        }
        if (skew != null) {
            // Rotate into the skew axis, shear along it, then rotate back.
            float angle = this.skewAngle == null ? 0 : (float) Math.cos(Math.toRadians(-this.skewAngle.getFloatValue() + 90));
            float mCos = this.skewAngle == null ? 1 : (float) Math.sin(Math.toRadians(-this.skewAngle.getFloatValue() + 90));
            // With no skew angle, angle is 0 and mCos is 1, the same as a skew angle of 0, because
            // cos 90° is 0 and sin 90° is 1; a skew of 45° gives aTan 1.
            float aTan = (float) Math.tan(Math.toRadians(skew.getFloatValue()));

            // The value array is shared by all three matrices, so it is zeroed before each fill to
            // leave every unset entry at 0.
            clearMatrixValues();
            matrixValues[0] = angle;
            matrixValues[1] = mCos;
            matrixValues[3] = -mCos;
            matrixValues[4] = angle;
            matrixValues[8] = 1f;
            skewMatrix.setValues(matrixValues);

            clearMatrixValues();
            matrixValues[0] = 1f;
            matrixValues[3] = aTan;
            matrixValues[4] = 1f;
            matrixValues[8] = 1f;
            skewAxisMatrix.setValues(matrixValues);

            clearMatrixValues();
            matrixValues[0] = angle;
            matrixValues[1] = -mCos;
            matrixValues[3] = mCos;
            matrixValues[4] = angle;
            matrixValues[8] = 1f;
            skewAxisInverseMatrix.setValues(matrixValues);

            // The product is inverse × shear × skewMatrix; preConcat multiplies on the right, so
            // changing the order changes the resulting skew.
            skewAxisMatrix.preConcat(skewMatrix);
            skewAxisInverseMatrix.preConcat(skewAxisMatrix);
            matrix.preConcat(skewAxisInverseMatrix);
        }
        if (scale != null) {
            ScaleFactor scale = this.scale.getValue();
            // A scale of (1, 1) is skipped because it leaves the matrix unchanged.
            if (scale.scaleX != 1f || scale.scaleY != 1f) {
                matrix.preScale(scale.scaleX, scale.scaleY);
            }
        }
        if (anchorPoint != null) {
            PointF anchorPoint = this.anchorPoint.getValue();
            if (anchorPoint.x != 0 || anchorPoint.y != 0) {
                matrix.preTranslate(-anchorPoint.x, -anchorPoint.y);
            }
        }
        return matrix;
    }

    /**
     * Builds the transform with position, scale and rotation applied only by the given amount.
     */
    public final Matrix getMatrixAt(float progress) {
        // Progress scales each part independently: position (100, 0) at 0.5 translates by (50, 0),
        // and scale 4 at 0.5 becomes 4^0.5 = 2. Rotation turns about the anchor point and is also
        // scaled by progress, while skew and the anchor offset are not applied here.
        PointF p = position == null ? null : position.getValue();
        ScaleFactor s = scale == null ? null : scale.getValue();
        matrix.reset();
        if (p != null) {
            matrix.preTranslate(p.x * progress, p.y * progress);
        }
        if (s != null) {
            double scaleX = Math.pow(s.scaleX, progress);
            double scaleY = Math.pow(s.scaleY, progress);
            matrix.preScale((float) scaleX, (float) scaleY);
        }
        if (rotation != null) {
            float r = rotation.getValue();
            PointF a = anchorPoint == null ? null : anchorPoint.getValue();
            matrix.preRotate(r * progress, a == null ? 0f : a.x, a == null ? 0f : a.y);
        }
        return matrix;
    }

    /**
     * Sets all nine entries of matrixValues to 0.
     */
    public final void clearMatrixValues() {
        for (int i = 0; i < 9; i++) {
            matrixValues[i] = 0f;
        }

    }

    /**
     * Always created in the constructor, even when the model has no skew, so getMatrix can use
     * them after setValueCallback adds a skew.
     */
    public final Matrix skewMatrix;
    public final Matrix skewAxisMatrix;
    public final Matrix skewAxisInverseMatrix;
    public final float[] matrixValues;
}
