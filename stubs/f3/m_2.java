// Stand-in for the animation library's shape keyframe animation (ShapeKeyframeAnimation), whose base
// is package-private there.
package f3;

import android.graphics.Path;
import android.graphics.PointF;

import app.animation.BaseKeyframeAnimation;
import app.animation2.Keyframe;
import app.cache.BezierPoints;
import app.model.ShapeData;
import app.render.content.ShapeModifier;

import java.util.ArrayList;
import java.util.List;

/** A shape that morphs between keyframes, passed through its modifiers (k_3), as a path. */
public final class m_2 extends BaseKeyframeAnimation<ShapeData, Path> {
    public final Path path = new Path();
    /** The modifiers applied in order, or null for none. */
    public List<ShapeModifier> k_3;

    public m_2(List<? extends Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    @Override
    public Path getValueAt(Keyframe<ShapeData> keyframe, float keyframeProgress) {
        ShapeData start = keyframe.startValue;
        ShapeData end = keyframe.endValue == null ? start : keyframe.endValue;
        ShapeData shape = new ShapeData(lerp(start.initialPoint, end.initialPoint, keyframeProgress),
                start.closed || end.closed, new ArrayList<>());
        int count = Math.min(start.curves.size(), end.curves.size());
        for (int i = 0; i < count; i++) {
            BezierPoints from = start.curves.get(i);
            BezierPoints to = end.curves.get(i);
            shape.curves.add(new BezierPoints(lerp(from.control1, to.control1, keyframeProgress),
                    lerp(from.control2, to.control2, keyframeProgress), lerp(from.end, to.end, keyframeProgress)));
        }
        if (k_3 != null) {
            // The modifiers are applied from first to last here. The library's shape animation
            // walks its modifier list from the last one back to the first, so with more than one
            // modifier the result can differ.
            for (ShapeModifier modifier : k_3) {
                shape = modifier.modifyShape(shape);
            }
        }
        path.reset();
        path.moveTo(shape.initialPoint.x, shape.initialPoint.y);
        for (BezierPoints curve : shape.curves) {
            path.cubicTo(curve.control1.x, curve.control1.y, curve.control2.x, curve.control2.y,
                    curve.end.x, curve.end.y);
        }
        if (shape.closed) {
            path.close();
        }
        return path;
    }

    public static PointF lerp(PointF from, PointF to, float progress) {
        return new PointF(from.x + (to.x - from.x) * progress, from.y + (to.y - from.y) * progress);
    }
}
