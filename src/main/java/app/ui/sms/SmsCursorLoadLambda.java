/*
 * In its EventStore.Function role, apply walks an event cursor and turns each row into an
 * EventRecord. The payload is taken from the row, or from the event_payloads table, and each
 * record is appended as a StoredEvent. In its Observer role, onChanged closes the activity's
 * progress dialog and shows a success or failure message for a download. It then forwards the
 * Boolean to a MutableLiveData.
 */
package app.ui.sms;

import android.database.Cursor;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import backup.restore.contacts.sms.R;

import tags.LogTag;

import app.core.BackupUtils;

import app.metrics.EventContext;
import app.metrics.EventPayload;
import app.metrics.EventRecord;
import app.metrics.EventRecordImpl;

import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.ui.sms.SmsActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import androidx.appcompat.app.AlertDialog;

import eventstore.EventStore;
import eventstore.StoredEvent;

import readers.CursorReaders;

/**
 * 同时用作事件游标的读取函数和文件下载结果的观察者；三个字段的含义随用途而不同。
 */
public final class SmsCursorLoadLambda implements Observer, EventStore.Function  {

    private final Object owner;

    private final Object list;

    private final Object result;

    public SmsCursorLoadLambda(Object owner, Object list , Object result) {
        this.owner = owner;
        this.list = list;
        this.result = result;
    }

    @Override
    public Object apply(Object o) {
        // For apply, owner must be the EventStore, list receives the StoredEvents, and result is
        // the EventContext attached to each one. Other types throw ClassCastException.
        EventStore eventStore = (EventStore) this.owner;
        List list = (List) this.list;
        EventContext context = (EventContext) this.result;
        Cursor cursor = (Cursor)o;
        Objects.requireNonNull(eventStore);
        // Reads from the cursor's current position to its end; an empty cursor leaves the list
        // unchanged.
        while (cursor.moveToNext()) {
            long eventId = cursor.getLong(0);
            // Column 7 is a flag. Nonzero means the payload bytes are in column 5 of this row;
            // zero means they are stored as rows of event_payloads.
            boolean hasInlinePayload = cursor.getInt(7) != 0;
            EventRecord.Builder builder = EventRecord.builder();
            builder.setTransportName(cursor.getString(1));
            builder.setEventMillis(cursor.getLong(2));
            builder.setUptimeMillis(cursor.getLong(3));
            if (hasInlinePayload) {
                String string = cursor.getString(4);
                // A null encoding name in column 4 falls back to EventStore.DEFAULT_ENCODING.
                EventPayload payload = new EventPayload(string == null ? EventStore.DEFAULT_ENCODING : new LogTag(string), cursor.getBlob(5));
                ((EventRecordImpl.Builder) builder).encodedPayload = payload;
            } else {
                String string = cursor.getString(4);
                // Runs one extra query per such row, selecting this event_id's bytes in
                // sequence_num order. tryWithCursor then turns them into a byte array with
                // PAYLOAD_BYTES_READER.
                EventPayload payload = new EventPayload(string == null ? EventStore.DEFAULT_ENCODING : new LogTag(string), (byte[]) EventStore.tryWithCursor(eventStore.getDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num"), CursorReaders.PAYLOAD_BYTES_READER));
                ((EventRecordImpl.Builder) builder).encodedPayload = payload;
            }
            // Checking isNull first keeps a missing code distinct from a stored zero.
            if (!cursor.isNull(6)) {
                Integer code = cursor.getInt(6);
                ((EventRecordImpl.Builder) builder).code = code;
            }
            EventRecord event = builder.build();
            list.add(new StoredEvent(eventId, context, event));
        }
        // The useful output is the list filled above; the return value is always null.
        return null;
    }

    @Override
    public void onChanged(Object o) {
        // For onChanged, owner is the SmsActivity, list is the downloaded FileInfo, and result is
        // the LiveData that receives the outcome.
        SmsActivity activity = (SmsActivity)this.owner;
        FileInfo fileInfo = (FileInfo) this.list;
        MutableLiveData result = (MutableLiveData) this.result;
        Boolean bool = (Boolean) o;
        // The dialog is closed before either message, for both outcomes.
        AlertDialog progressDialog = activity.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Objects.equals treats a null value like false, so null shows the failure message.
        if (Objects.equals(bool, Boolean.TRUE)) {
            String string = activity.getString(R.string.success);
            String string2 = activity.getString(R.string.downloaded_file_);
            // Fills the downloaded_file_ format with the file name, for example a name "a.xml" in
            // its single placeholder.
            String format = String.format(string2, Arrays.copyOf(new Object[]{fileInfo.getFileName()}, 1));
            BackupUtils.showMessage(activity, string, format);
        } else {
            String string3 = activity.getString(R.string.alert);
            String string4 = activity.getString(R.string.deleting_file_failed);
            BackupUtils.showMessage(activity, string3, string4);
        }
        // The value is forwarded unchanged, including null, after the message is shown. LiveData
        // observers run on the main thread, which setValue requires.
        result.setValue(bool);
    }
}
