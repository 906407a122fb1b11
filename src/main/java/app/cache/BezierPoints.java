/*
 * Holds one cubic Bezier segment as two control points and an end point, each a mutable PointF
 * that the setters overwrite in place rather than replace.
 */
package app.cache;

import android.graphics.PointF;

public final class BezierPoints {

    public final PointF control1;
    public final PointF control2;
    public final PointF end;

    public BezierPoints() {
        this.control1 = new PointF();
        this.control2 = new PointF();
        this.end = new PointF();
    }

    @Override
    public final String toString() {
        // Prints the end point first, then both control points, each coordinate rounded to two
        // decimals.
        return String.format("v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f", end.x, end.y, control1.x, control1.y, control2.x, control2.y);
    }

    /**
     * Keeps the passed PointF objects themselves, so later setter calls also change the caller's
     * points.
     */
    public BezierPoints(PointF control1, PointF control2, PointF end) {
        this.control1 = control1;
        this.control2 = control2;
        this.end = end;
    }

    public final void setControl1(float x, float y) {
        control1.set(x, y);
    }

    public final void setControl2(float x, float y) {
        control2.set(x, y);
    }

    public final void setEnd(float x, float y) {
        end.set(x, y);
    }
}
