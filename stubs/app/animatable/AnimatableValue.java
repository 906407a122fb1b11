// Stand-in for the animation library's animatable value (AnimatableValue), whose animations are the
// package-private kind there: the type of TransformModel's and the shape models' fields.
package app.animatable;

import app.animation.BaseKeyframeAnimation;

/** A property's keyframes as parsed; each call makes a new animation of them. */
public interface AnimatableValue<T extends BaseKeyframeAnimation<?, ?>> {
    T createAnimation();
}
