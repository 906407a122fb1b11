package persistence;

import android.database.Cursor;

import metrics.LastMetricsState;

/** Stand-in for the data transport's lambda that reads the last metrics upload time into a time window. */
public final class LastUploadMapper implements k6.s_2.a_2 {
    private final long now;

    public LastUploadMapper(long now) {
        this.now = now;
    }

    @Override
    public Object apply(Object cursor) {
        Cursor rows = (Cursor) cursor;
        rows.moveToNext();
        return new LastMetricsState(rows.getLong(0), now);
    }
}
