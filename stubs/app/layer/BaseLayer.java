// Stand-in for the animation library's layer base (BaseLayer), whose animation list is internal
// there. One class for the names app.layer.BaseLayer and k3.b_2.
package app.layer;

import app.animation.BaseKeyframeAnimation;

import java.util.ArrayList;
import java.util.List;

/** Keeps the animations of a layer's contents, which the layer moves on together. */
public class BaseLayer {
    public final List<BaseKeyframeAnimation<?, ?>> animations = new ArrayList<>();

    /** A null animation (a property the layer lacks) is skipped. */
    public void addAnimation(BaseKeyframeAnimation<?, ?> animation) {
        if (animation != null) {
            animations.add(animation);
        }
    }

    public void removeAnimation(BaseKeyframeAnimation<?, ?> animation) {
        animations.remove(animation);
    }
}
