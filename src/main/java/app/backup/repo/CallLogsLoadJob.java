/*
 * Reads the device call log through the repo's CallLogReader as a coroutine body and posts it as a
 * list of CallLogItems. One query with no projection, selection or sort order is run on the
 * reader's URI. Each row's number, name, duration, type and date columns are read as strings. A
 * row that fails to read is dropped and the walk goes on. The cursor is closed after the last row,
 * and then the list is posted.
 */
package app.backup.repo;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;

import com.zenvevia.restore.model.CallLogItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.drive.CallLogReader;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import androidx.lifecycle.MutableLiveData;

@DebugMetadata(c = "com.zenvevia.restore.repo.CallLogRepo$getCallLogs$1", f = "CallLogRepo.kt", l = {}, m = "invokeSuspend")
public final class CallLogsLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CallLogRepo repo;
    public final MutableLiveData<List<CallLogItem>> result;

    public CallLogsLoadJob(CallLogRepo repo, MutableLiveData<List<CallLogItem>> result, Continuation completion) {
        super(2, completion);
        this.repo = repo;
        this.result = result;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation)(new CallLogsLoadJob(this.repo, this.result, completion));
    }

    public final Object invoke(Object scope, Object completion) {
        return ((CallLogsLoadJob)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        ResultKt.throwOnFailure(resumeValue);
        CallLogReader reader = this.repo.callLogReader;
        // A null reader throws here, before any query runs, and nothing is posted.
        Objects.requireNonNull(reader);
        ArrayList<CallLogItem> callLogs = new ArrayList<>();
        Uri callLogUri = reader.callLogUri;
        ContentResolver resolver = reader.contentResolver;
        // A null projection returns every column, and a null sort order leaves row order to the
        // provider. A null cursor skips the walk and posts an empty list.
        Cursor cursorCallLogs = resolver.query(callLogUri, (String[])null, (String)null, (String[])null, (String)null);
        Uri incoming = CallLog.CONTENT_URI;
        if (cursorCallLogs != null) {
            cursorCallLogs.moveToFirst();

            // The do-while reads the row moveToFirst positioned on before advancing; moveToNext
            // returns false after the last row, which ends the loop.
            do {
                try {
                    // getColumnIndex returns -1 for a column that is missing, and getString then
                    // throws; the catch below drops that row.
                    String number = cursorCallLogs.getString(cursorCallLogs.getColumnIndex("number"));
                    Intrinsics.checkNotNullExpressionValue(number, "cursorCallLogs.getString\u2026ex(CallLog.Calls.NUMBER))");
                    // name has no null check, so a row without a cached name still yields an item
                    // with a null name.
                    String name = cursorCallLogs.getString(cursorCallLogs.getColumnIndex("name"));
                    String duration = cursorCallLogs.getString(cursorCallLogs.getColumnIndex("duration"));
                    Intrinsics.checkNotNullExpressionValue(duration, "cursorCallLogs.getString\u2026(CallLog.Calls.DURATION))");
                    String type = cursorCallLogs.getString(cursorCallLogs.getColumnIndex("type"));
                    String date = cursorCallLogs.getString(cursorCallLogs.getColumnIndex("date"));
                    // A null date or type fails these checks, and the row is dropped just like a
                    // failed read.
                    Intrinsics.checkNotNullExpressionValue(date, "date");
                    Intrinsics.checkNotNullExpressionValue(type, "type");
                    // The constructor takes date before duration, in a different order from the
                    // reads above.
                    CallLogItem item = new CallLogItem(number, name, date, duration, type);
                    callLogs.add(item);
                } catch (Exception e) {
                }
            } while (cursorCallLogs.moveToNext());
            cursorCallLogs.close();
        }

        // Rows appear in cursor order, minus any that failed to read.
        this.result.postValue(callLogs);
        return Unit.INSTANCE;
    }
}
