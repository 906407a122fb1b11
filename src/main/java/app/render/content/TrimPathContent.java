/*
 * Holds three animated trim values, start, end and offset, for a path. Every update from any of
 * them is forwarded to each registered listener. FillContent only registers trim paths whose type
 * is 1 and adds itself as a listener.
 */
package app.render.content;

import java.util.ArrayList;
import java.util.List;

import app.render.content.c_2;

import app.animation.BaseKeyframeAnimation;
import app.animation.FloatKeyframeAnimation;

import j3.r_2;

import app.layer.BaseLayer;

public final class TrimPathContent implements  c_2, BaseKeyframeAnimation.AnimationListener {

    /**
     * Copied from the model at construction. FillContent compares it with 1 to decide whether to
     * apply this trim.
     */
    public final int type;

    /**
     * Untyped. Entries are cast to BaseKeyframeAnimation.AnimationListener when notified, so any other object throws
     * ClassCastException, and a listener added twice is notified twice.
     */
    public final ArrayList listeners = new ArrayList<>();

    public final boolean hidden;

    public final FloatKeyframeAnimation start;

    public final FloatKeyframeAnimation end;

    public final FloatKeyframeAnimation offset;

    @Override
    public void c() {
        // The loop indexes directly, so a listener added during notification is also called in the
        // same pass.
        for (int i = 0; i < listeners.size(); i++) {
            ((BaseKeyframeAnimation.AnimationListener) listeners.get(i)).c();
        }
    }

    @Override
    public void d(List<c_2> contentsBefore, List<c_2> contentsAfter) {

    }

    public void addListener(BaseKeyframeAnimation.AnimationListener listener) {
        listeners.add(listener);
    }


    /**
     * Every animation is registered with the layer and with this object as listener, so any change
     * in the three values triggers c.
     */
    public TrimPathContent( BaseLayer layer, r_2 trimPath) {
        hidden = trimPath.f;
        type = trimPath.b;

        // The casts assume each created animation is a FloatKeyframeAnimation. Any other type
        // throws ClassCastException here.
        start = (FloatKeyframeAnimation) trimPath.c.createAnimation();
        end = (FloatKeyframeAnimation) trimPath.d_4.createAnimation();
        offset = (FloatKeyframeAnimation) trimPath.e.createAnimation();

        layer.addAnimation(start);
        layer.addAnimation(end);
        layer.addAnimation(offset);

        start.addUpdateListener(this);
        end.addUpdateListener(this);
        offset.addUpdateListener(this);


    }

}
