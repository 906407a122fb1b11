/*
 * Reads the dropped-event rows (log source, reason code, count) into batches by source, adding to
 * any lists already in the map, then reads the last upload time, the database size (page count
 * times page size) and the store's counter into a metrics snapshot.
 */
package app.listeners;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import metrics.EventBatch;
import metrics.LastMetricsState;
import metrics.LogEvent;
import metrics.MetricsSnapshot;
import metrics.StorageInfo;
import metrics.StorageMetrics;
import persistence.LastUploadMapper;
import persistence.StoreConstants;

/**
 * Stand-in for transport-runtime's client-metrics lambda (R8 put it in this package): reads the
 * dropped-event rows (log source, reason, count) into batches by source, then the metrics window
 * and the store size, into a snapshot.
 */
public final class QueryCallback implements k6.s_2.a_2 {
    private final k6.s_2 store;
    private final Map batches;
    private final MetricsSnapshot.MetricsBuilder builder;
    private final int kind;

    public QueryCallback(k6.s_2 store, Map batches, MetricsSnapshot.MetricsBuilder builder, int kind) {
        this.store = store;
        this.batches = batches;
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        Cursor cursor = (Cursor) value;
        LogEvent.DropReason[] reasons = LogEvent.DropReason.values();
        while (cursor.moveToNext()) {
            String source = cursor.getString(0);
            int code = cursor.getInt(1);
            LogEvent.DropReason reason = code >= 0 && code < reasons.length ? reasons[code] : LogEvent.DropReason.REASON_UNKNOWN;
            List<LogEvent> events = (List<LogEvent>) batches.get(source);
            if (events == null) {
                events = new ArrayList<>();
                batches.put(source, events);
            }
            events.add(new LogEvent(cursor.getLong(2), reason));
        }
        for (Object entry : batches.entrySet()) {
            Map.Entry<String, List<LogEvent>> batch = (Map.Entry<String, List<LogEvent>>) entry;
            builder.eventBatches.add(new EventBatch(batch.getKey(), Collections.unmodifiableList(batch.getValue())));
        }
        SQLiteDatabase db = store.getDatabase();
        builder.lastMetricsState = (LastMetricsState) k6.s_2.C(
                db.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]),
                new LastUploadMapper(store.clock.now()));
        long size = db.compileStatement("PRAGMA page_count").simpleQueryForLong()
                * db.compileStatement("PRAGMA page_size").simpleQueryForLong();
        builder.storageInfo = new StorageInfo(new StorageMetrics(size, StoreConstants.CONFIG.maxBytes));
        builder.counterValue = store.counter.get();
        return new MetricsSnapshot(builder.lastMetricsState, Collections.unmodifiableList(builder.eventBatches),
                builder.storageInfo, builder.counterValue);
    }
}
