// Stand-in for the animation library's shape data (model.content.ShapeData), which holds the
// library's own curve type there; here the curves are the app's BezierPoints. One class for the
// names app.model.ShapeData and j3.m_2.
package app.model;

import android.graphics.PointF;

import app.cache.BezierPoints;

import java.util.List;

/** A path: a start point, then one cubic segment per entry, closed back to the start or not. */
public final class ShapeData {
    public final List<BezierPoints> curves;
    public final PointF initialPoint;
    public boolean closed;

    public ShapeData(PointF initialPoint, boolean closed, List<BezierPoints> curves) {
        this.initialPoint = initialPoint;
        this.closed = closed;
        this.curves = curves;
    }

    public void setInitialPoint(float x, float y) {
        initialPoint.set(x, y);
    }
}
