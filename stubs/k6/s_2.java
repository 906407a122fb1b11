package k6;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Provider;

import metrics.MetricsSnapshot;
import persistence.StoreConstants;
import time.Clock;

/**
 * Stand-in for transport-runtime's SQLite event store under its R8 name: the database and its file
 * name, with the store operations the merged library code calls, on the transport's tables
 * (transport_contexts, events, event_metadata, event_payloads, log_event_dropped,
 * global_log_event_state). One class under several names (persistence., storage., eventstore. and
 * k6.EventStore extend it).
 */
public class s_2 implements d_2, store.Store {
    public final Object database;
    public final String name;
    /** The store's limits. */
    public StoreConstants u = StoreConstants.CONFIG;
    public Clock clock = new Clock();
    /** The app namespace reported with the metrics. */
    public Provider<String> counter;

    public s_2(Object database, String name) {
        this.database = database;
        this.name = name;
        this.counter = () -> name;
    }

    /** The database: the one given, or the one its helper opens. */
    public SQLiteDatabase getDatabase() {
        if (database instanceof SQLiteDatabase) {
            return (SQLiteDatabase) database;
        }
        if (database instanceof Provider) {
            Object opened = ((Provider<?>) database).get();
            if (opened instanceof SQLiteDatabase) {
                return (SQLiteDatabase) opened;
            }
            return ((SQLiteOpenHelper) opened).getWritableDatabase();
        }
        return ((SQLiteOpenHelper) database).getWritableDatabase();
    }

    /** tryWithCursor: applies function to the cursor, then closes it. */
    public static Object C(Cursor cursor, a_2 function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** The row id of the context, or null when it was never stored. */
    public Long findContextId(SQLiteDatabase db, d6.q_2 context) {
        Cursor cursor = db.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ?",
                new String[] {context.backendName, String.valueOf(context.priority.ordinal())});
        return (Long) C(cursor, rows -> ((Cursor) rows).moveToNext() ? ((Cursor) rows).getLong(0) : null);
    }

    /** loadEvents: up to limit events of the context, oldest first. */
    public List<i_2> y(SQLiteDatabase db, d6.q_2 context, int limit) {
        List<i_2> events = new ArrayList<>();
        Long contextId = findContextId(db, context);
        if (contextId == null) {
            return events;
        }
        Cursor cursor = db.rawQuery("SELECT _id, transport_name, timestamp_ms, payload FROM events"
                + " WHERE context_id = ? ORDER BY _id LIMIT ?", new String[] {contextId.toString(), String.valueOf(limit)});
        C(cursor, rows -> {
            Cursor row = (Cursor) rows;
            while (row.moveToNext()) {
                d6.m_2 event = new d6.m_2(row.getString(1), row.getLong(2), row.getBlob(3), new HashMap<>());
                events.add(new k6.b_2(row.getLong(0), context, event));
            }
            return null;
        });
        return events;
    }

    /** loadBatch: the next events of the context. */
    public Iterable<i_2> query(d6.q_2 context) {
        return y(getDatabase(), context, u.c());
    }

    /** Stores the event under its context and returns it with its row id. */
    public i_2 persist(events.MetricEvent metricEvent) {
        SQLiteDatabase db = getDatabase();
        Long contextId = findContextId(db, metricEvent.context);
        if (contextId == null) {
            ContentValues context = new ContentValues();
            context.put("backend_name", metricEvent.context.backendName);
            context.put("priority", metricEvent.context.priority.ordinal());
            contextId = db.insert("transport_contexts", null, context);
        }
        ContentValues row = new ContentValues();
        row.put("context_id", contextId);
        row.put("transport_name", metricEvent.event.transportName);
        row.put("timestamp_ms", metricEvent.event.eventMillis);
        row.put("payload", metricEvent.event.payload);
        long id = db.insert("events", null, row);
        return new k6.b_2(id, metricEvent.context, metricEvent.event);
    }

    /** recordSuccess: deletes the sent events. */
    public void markDone(Iterable events) {
        SQLiteDatabase db = getDatabase();
        for (Object event : events) {
            db.delete("events", "_id = ?", new String[] {String.valueOf(((i_2) event).b())});
        }
    }

    /** The contexts that have stored events. */
    public Iterable<transport.TransportTarget> loadActiveContexts() {
        List<transport.TransportTarget> contexts = new ArrayList<>();
        Cursor cursor = getDatabase().rawQuery("SELECT backend_name, priority FROM transport_contexts", new String[0]);
        C(cursor, rows -> {
            Cursor row = (Cursor) rows;
            while (row.moveToNext()) {
                contexts.add(d6.q_2.of(row.getString(0), a6.d_2.values()[row.getInt(1)]));
            }
            return null;
        });
        return contexts;
    }

    /** cleanUp: deletes events older than the store keeps them; returns how many. */
    @Override
    public int b() {
        long oldest = clock.now() - u.eventCleanUpAgeMs;
        return getDatabase().delete("events", "timestamp_ms < ?", new String[] {String.valueOf(oldest)});
    }

    /** recordLogEventDropped: adds count to the dropped events of the source for the reason. */
    public void c(int count, g6.c_2.a_2 reason, String logSource) {
        SQLiteDatabase db = getDatabase();
        String[] key = {logSource, String.valueOf(reason.ordinal())};
        Cursor cursor = db.rawQuery("SELECT events_dropped_count FROM log_event_dropped WHERE log_source = ? AND reason = ?", key);
        Long stored = (Long) C(cursor, rows -> ((Cursor) rows).moveToNext() ? ((Cursor) rows).getLong(0) : null);
        ContentValues values = new ContentValues();
        values.put("events_dropped_count", (stored == null ? 0L : stored) + count);
        if (stored == null) {
            values.put("log_source", logSource);
            values.put("reason", reason.ordinal());
            db.insert("log_event_dropped", null, values);
        } else {
            db.update("log_event_dropped", values, "log_source = ? AND reason = ?", key);
        }
    }

    /** recordLogEventDropped for a reason under its other name. */
    public void recordDropped(int count, g6.LogEvent.DropReason reason, String logSource) {
        c(count, g6.c_2.a_2.valueOf(reason.name()), logSource);
    }

    public void recordDroppedEvent(int count, g6.LogEvent.DropReason reason, String logSource) {
        recordDropped(count, reason, logSource);
    }

    /** resetClientMetrics: forgets the dropped events and starts a new metrics window now. */
    public void p() {
        SQLiteDatabase db = getDatabase();
        db.delete("log_event_dropped", null, null);
        ContentValues values = new ContentValues();
        values.put("last_metrics_upload_ms", clock.getTime());
        db.update("global_log_event_state", values, null, null);
    }

    /** loadClientMetrics: the dropped events by source, the metrics window and the store size. */
    @Override
    public MetricsSnapshot load() {
        Cursor cursor = getDatabase().rawQuery(
                "SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]);
        return (MetricsSnapshot) C(cursor, new app.listeners.QueryCallback(this, new HashMap(), new MetricsSnapshot.MetricsBuilder(), 3));
    }

    /** Function: an operation on the database or on a cursor. */
    public interface a_2 {
        Object apply(Object value);
    }

    /** One metadata entry of an event. */
    public static final class b_2 {
        public final String a;
        public final String b;

        public b_2(String a, String b) {
            this.a = a;
            this.b = b;
        }
    }
}
