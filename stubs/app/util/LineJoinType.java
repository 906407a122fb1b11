package app.util;

/**
 * Stand-in for a marker type that only selects a constructor overload (StatementBinder).
 */
public final class LineJoinType {
    private LineJoinType() {
    }
}
