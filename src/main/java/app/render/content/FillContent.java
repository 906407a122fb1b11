/*
 * Produces the path for a filled shape. The raw path comes from the path animation and is trimmed
 * by any type-1 trim paths placed before this content. The result is cached until any watched
 * animation reports a change. d wires up the trim paths and shape modifiers, so it has to run
 * before g for trimming to take effect.
 */
package app.render.content;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;

import app.render.content.c_2;

import j3.p_2;

import java.util.ArrayList;
import java.util.List;

public final class FillContent implements e3.m_2, app.animation.BaseKeyframeAnimation.AnimationListener {

    public final Path path = new Path();
    public final e3.b_2 trimPaths = new e3.b_2();

    public final boolean hidden;
    public final LottieDrawable lottieDrawable;
    public final f3.m_2 pathAnimation;

    /**
     * Set once g has built the path. It is cleared by c whenever the path animation or a
     * registered trim path updates.
     */
    public boolean pathValid;

    @Override
    public void c() {
        pathValid = false;
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void d(List<c_2> contentsBefore, List<c_2> contentsAfter) {
        List<ShapeModifier> pathModifiers = null;
        for (int i = 0; i < contentsBefore.size(); i++) {
            c_2 content = contentsBefore.get(i);
            if (content instanceof TrimPathContent
                    && ((TrimPathContent) content).type == 1) {
                trimPaths.a((TrimPathContent) content);
                ((TrimPathContent) content).addListener(this);
            }
             else if(content instanceof  ShapeModifier){

                if(pathModifiers == null){
                    pathModifiers = new ArrayList<>();
                }

                pathModifiers.add((ShapeModifier) content);
            }
        }

        // The list replaces any earlier one and stays null when no ShapeModifier precedes this
        // fill.
        pathAnimation.k_3 = pathModifiers;

    }



    @Override
    public Path g() {
        if (pathValid) {
            return path;
        }

        path.reset();

        // A hidden fill caches an empty path, so no drawing work is done until an update
        // invalidates it.
        if (this.hidden) {
            pathValid = true;
            return path;
        }

        Path path = (Path) pathAnimation.getValue();
        // With no animated path, the empty path is returned without setting pathValid, so the next
        // call tries again.
        if (path == null) {
            return this.path;
        }
        this.path.set(path);
        this.path.setFillType(Path.FillType.EVEN_ODD);
        // Trimming is applied to the cached copy, not to the animation's own path object.
        trimPaths.c(this.path);
        pathValid = true;

        return this.path;
    }

    public FillContent(LottieDrawable lottieDrawable, app.layer.BaseLayer layer, p_2 fill) {
        this.hidden = fill.d_4;
        this.lottieDrawable = lottieDrawable;
        pathAnimation = fill.c.createAnimation();
        layer.addAnimation(pathAnimation);
        pathAnimation.addUpdateListener(this);
    }
}
