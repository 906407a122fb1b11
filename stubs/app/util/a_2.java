// Stand-in for the animation library's stroke join conversion (ShapeStroke.LineJoinType.toPaintJoin),
// with the join type as R8 keeps an unboxed enum: counted from 1, 0 for none.
package app.util;

import android.graphics.Paint;

public final class a_2 {
    private a_2() {
    }

    /** 1 MITER, 2 ROUND, 3 BEVEL; null for any other. */
    public static Paint.Join a(int joinType) {
        switch (joinType) {
            case 1:
                return Paint.Join.MITER;
            case 2:
                return Paint.Join.ROUND;
            case 3:
                return Paint.Join.BEVEL;
            default:
                return null;
        }
    }
}
