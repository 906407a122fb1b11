/*
 * Rounds the sharp corners of a shape by a radius that can be animated. A first pass counts how
 * many output vertices are needed. Each sharp corner, one where both control points sit on the
 * vertex, becomes two vertices. A second pass fills a cached ShapeData with copied or rounded
 * points. The same cached object is returned and overwritten on later calls, and a radius update
 * only invalidates the drawable.
 */
package app.render.content;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;

import app.render.content.c_2;

import j3.l_2;
import app.model.ShapeData;

import app.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

public final class RoundedCorners implements ShapeModifier, app.animation.BaseKeyframeAnimation.AnimationListener {
    public final app.animation.BaseKeyframeAnimation<Float, Float> radiusAnimation;
    public final LottieDrawable lottieDrawable;
    public ShapeData cachedShape;

    public RoundedCorners(LottieDrawable lottieDrawable, BaseLayer layer, l_2 roundedCorners) {
        this.lottieDrawable = lottieDrawable;
        radiusAnimation = roundedCorners.b.createAnimation();
        layer.addAnimation(radiusAnimation);
        radiusAnimation.addUpdateListener(this);
    }

    @Override public void c() {
        lottieDrawable.invalidateSelf();
    }

    @Override public void d(List<c_2> contentsBefore, List<c_2> contentsAfter) {
    }

    @Override public ShapeData modifyShape(ShapeData inputShapeData) {
        // Do nothing if the path can't be rounded.
        if (inputShapeData.curves.size() <= 2) {
            return inputShapeData;
        }

        // A radius of zero needs no rounding, so the input shape is returned unchanged.
        float radius = this.radiusAnimation.getValue();
        if (radius == 0f) {
            return inputShapeData;
        }

        List<app.cache.BezierPoints> vertices = inputShapeData.curves;
        boolean closed = inputShapeData.closed;

        // Example: a closed triangle with straight edges has three sharp corners, so pointsCount
        // becomes 6.
        int pointsCount = 0;
        for (int i = vertices.size() - 1; i >= 0; i--) {
            app.cache.BezierPoints currentV = vertices.get(i);
            // floorMod wraps i - 1 to the last index when i is 0.
            int previousIndex = floorMod(i - 1, vertices.size());
            app.cache.BezierPoints previousV = vertices.get(previousIndex);

            // On an open path, the first curve starts from the initial point rather than wrapping
            // back to the last vertex.
            PointF previousPos = (i == 0 && !closed)
                    ? inputShapeData.initialPoint : previousV.end;
            PointF previousOutControl = (i == 0 && !closed)
                    ? previousPos : previousV.control2;

            PointF currentPos = currentV.control1;
            boolean isStartingPoint = !inputShapeData.closed && i == 0;
            if (previousOutControl.equals(previousPos)
                    && currentPos.equals(previousPos)
                    && !isStartingPoint) {
                pointsCount += 2;
            } else {
                pointsCount++;
            }
        }

        // The output vertex list is only rebuilt when the vertex count changes. Otherwise its
        // point objects are overwritten in place.
        if (cachedShape == null || cachedShape.curves.size() != pointsCount) {
            ArrayList<app.cache.BezierPoints> newVertices = new ArrayList<>(pointsCount);
            for (int i = 0; i < pointsCount; i++) {
                newVertices.add(new app.cache.BezierPoints());
            }
            cachedShape = new ShapeData(new PointF(), false, newVertices);
        }

        ShapeData shapeData = this.cachedShape;
        // The cache was created as open, so the closed flag is copied from the input every time.
        shapeData.closed = closed;

        PointF initialPoint = inputShapeData.initialPoint;
        shapeData.setInitialPoint(initialPoint.x, initialPoint.y);

        List<app.cache.BezierPoints> newVertices = shapeData.curves;

        // Tracks the write position in the output. It advances by two for a rounded corner and by
        // one for any other vertex, matching the first pass.
        int currentIndex = 0;
        for (int i = 0; i < vertices.size(); i++) {
            app.cache.BezierPoints currentV = vertices.get(i);
            int previousIndex = floorMod(i - 1, vertices.size());
            app.cache.BezierPoints previousV = vertices.get(previousIndex);
            int previousPreviousIndex = floorMod(i - 2, vertices.size());
            app.cache.BezierPoints previousPreviousV = vertices.get(previousPreviousIndex);


            PointF previousPos = (i == 0 && !closed)
                    ? inputShapeData.initialPoint : previousV.end;
            PointF previousOutControl = (i == 0 && !closed)
                    ? previousPos : previousV.control2;
            PointF currentPos = currentV.control1;
            PointF prevPrevPosition = previousPreviousV.end;
            PointF currentVertexPosition = currentV.end;




            boolean isStartingPointWithOpenPath = !inputShapeData.closed && i == 0;
            if (previousOutControl.equals(previousPos)
                    && currentPos.equals(previousPos)
                    && !isStartingPointWithOpenPath) {
                // The corner is previousPos. This measures the incoming edge from the vertex
                // before it.
                float halfDistFromPrevious = (float) Math.hypot(previousPos.x - prevPrevPosition.x,
                        previousPos.y - prevPrevPosition.y);
                // The cut point's fraction along the edge is capped at one half, so two cuts on
                // one edge never cross. Radius 10 on an edge of 40 gives 0.25, a cut 10 units from
                // the corner. On an edge of 15 the cap gives 0.5, a cut 7.5 units away.
                float radiusPctFromPrevPos = Math.min(radius / halfDistFromPrevious, .5f);
                float roundedPrevInX = (prevPrevPosition.x - previousPos.x) * radiusPctFromPrevPos + previousPos.x;
                float roundedPrevInY = (prevPrevPosition.y - previousPos.y) * radiusPctFromPrevPos + previousPos.y;

                float halfDistFromNext = (float) Math.hypot(currentVertexPosition.x - previousPos.x,
                        currentVertexPosition.y - previousPos.y);
                // The same capped fraction is applied to the outgoing edge toward the current
                // vertex.
                float radiusPctFromCurrentPos = Math.min(radius / halfDistFromNext, .5f);
                float roundedCurrentOutX = (currentVertexPosition.x - previousPos.x) * radiusPctFromCurrentPos + previousPos.x;
                float roundedCurrentOutY = (currentVertexPosition.y - previousPos.y) * radiusPctFromCurrentPos + previousPos.y;

                // Adjust the control points pull towards the anchors.
                float roundedPrevInControlX = roundedPrevInX - (roundedPrevInX - previousPos.x) * 0.5519f;
                // Each control point lies 0.5519 of the way from its cut point toward the corner.
                // A cut point 10 units from the corner gets a control point about 4.48 units from
                // it.
                float roundedPrevInControlY = roundedPrevInY - (roundedPrevInY - previousPos.y) * 0.5519f;
                float roundedCurrentOutControlX = roundedCurrentOutX - (roundedCurrentOutX - previousPos.x) * 0.5519f;
                float roundedCurrentOutControlY = roundedCurrentOutY - (roundedCurrentOutY - previousPos.y) * 0.5519f;

                // When currentIndex is 0, this wraps to the last output vertex.
                int newVIndex = floorMod(currentIndex - 1, newVertices.size());
                app.cache.BezierPoints newPreviousV = newVertices.get(newVIndex);
                app.cache.BezierPoints newCurrentV = newVertices.get(currentIndex);

                // Update the previous vertex out control and position.
                newPreviousV.setControl2(roundedPrevInX, roundedPrevInY);
                newPreviousV.setEnd(roundedPrevInX, roundedPrevInY);

                // On a closed path a corner at index 0 moves the start, so the initial point
                // becomes the incoming cut point.
                if (i == 0) {
                    shapeData.setInitialPoint(roundedPrevInX, roundedPrevInY);
                }

                // Update the current vertex in control.
                newCurrentV.setControl1(roundedPrevInControlX, roundedPrevInControlY);
                // The first of two increments: a rounded corner fills two output vertices.
                currentIndex += 1;
                app.cache.BezierPoints newNextV = newVertices.get(currentIndex);

                // Update the current vertex out control and position, and the next vertex in control.
                newCurrentV.setControl2(roundedCurrentOutControlX, roundedCurrentOutControlY);
                newCurrentV.setEnd(roundedCurrentOutX, roundedCurrentOutY);
                newNextV.setControl1(roundedCurrentOutX, roundedCurrentOutY);
            } else {
                // A vertex that is not sharp copies the original previous out-control, end and
                // current in-control unchanged.
                int newVIndex = floorMod(currentIndex - 1, newVertices.size());
                app.cache.BezierPoints oldPreviousVertex = newVertices.get(newVIndex);
                app.cache.BezierPoints newCurrentV = newVertices.get(currentIndex);
                oldPreviousVertex.setControl2(previousV.control2.x, previousV.control2.y);
                oldPreviousVertex.setEnd(previousV.end.x, previousV.end.y);
                newCurrentV.setControl1(currentV.control1.x, currentV.control1.y);
            }
            currentIndex += 1;
        }
        return shapeData;
    }



    /**
     * Returns x modulo y with the sign of y. For floorMod(-1, 4), div starts at 0, drops to -1,
     * and the result is 3. A y of 0 throws ArithmeticException.
     */
    public static int floorMod(int x, int y) {
        int div = x / y;
        // Round the quotient towards negative infinity.
        if ((x ^ y) < 0 && y * div != x) {
            div--;
        }
        return x - div * y;
    }
}
