/*
 * A coroutine body that reads the phone's SMS store into a list of Sms records, oldest first. It
 * queries through SmsRepo's SmsContentAccess and compares addresses only after
 * BackupUtils.normalizeAddress. Each sender's name is resolved through the repo's contact name
 * resolver. A running count goes to an optional progress LiveData. The list LiveData gets one post
 * per run, emptied when the query or a read throws.
 */
package app.backup.repo;

import android.database.Cursor;

import androidx.lifecycle.MutableLiveData;

import app.core.BackupUtils;
import app.drive.SmsContentAccess;

import com.zenvevia.restore.model.ProgressType;
import com.zenvevia.restore.model.ProgressUpdate;
import com.zenvevia.restore.model.Sms;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Reads the messages of content://sms, only those whose number (in any spelling) is in selection when one is given,
 * names each sender from the contacts, posts WORKING progress per message, then the list and a
 * final SUCCESS (or ERROR and an empty list when the query fails).
 */
@DebugMetadata(c = "com.zenvevia.restore.repo.SmsRepo$loadSms$1", f = "SmsRepo.kt", l = {}, m = "invokeSuspend")
/* compiled from: SmsRepo.kt */
public final class SmsReadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<ProgressUpdate> progressLiveData;
    public final SmsRepo repo;
    public final MutableLiveData<List<Sms>> result;
    // Null means no filter. An empty list is a filter that matches nothing, so every row is
    // skipped and the result is empty.
    public final List<?> selection;

    public SmsReadJob(SmsRepo repo, List<?> selection, MutableLiveData<ProgressUpdate> progressLiveData, MutableLiveData<List<Sms>> result, Continuation<? super SmsReadJob> continuation) {
        super(2, (Continuation) continuation);
        this.repo = repo;
        this.selection = selection;
        this.progressLiveData = progressLiveData;
        this.result = result;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SmsReadJob(this.repo, this.selection, this.progressLiveData, this.result, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SmsReadJob) (Continuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        ResultKt.throwOnFailure(resumeValue);
        ArrayList<Sms> messages = new ArrayList<>();
        // The picker groups a conversation by its number's normalized form (ConversationsLoader), so a
        // chosen address takes in every spelling of that number.
        Set<String> chosen = null;
        if (this.selection != null) {
            chosen = new HashSet<>();
            // Entries are turned into text with String.valueOf before normalizing, so a null entry
            // becomes the string "null".
            for (Object address : this.selection) {
                chosen.add(BackupUtils.normalizeAddress(String.valueOf(address)));
            }
        }
        SmsContentAccess access = this.repo.smsContentAccess;
        // The projection's order fixes the indexes read below: 0 address, 1 date, 2 type, 3 body,
        // 4 read, 5 service_center. try-with-resources closes the cursor even when a read throws.
        // A null cursor gives an empty list and SUCCESS 0 of 0.
        try (Cursor cursor = access.contentResolver.query(access.smsUri, new String[]{"address", "date", "type", "body", "read", "service_center"}, null, null, "date ASC")) {
            // total starts at the row count and drops by one per skipped row. Take 10 rows where
            // only the last 6 match: the 4 skips bring total to 6 before any post, giving 1/6 up
            // to 6/6. Skips that come later leave earlier posts showing the larger total.
            int total = cursor == null ? 0 : cursor.getCount();
            while (cursor != null && cursor.moveToNext()) {
                String address = cursor.getString(0);
                if (chosen != null && !chosen.contains(BackupUtils.normalizeAddress(address))) {
                    total--;
                    continue;
                }
                // A null address gets no lookup and a null name; the row is still kept when no
                // filter is set.
                String name = address == null ? null : this.repo.contactNameProvider.contactNameResolver.resolveContactName(address);
                // A NULL read column is kept as null instead of being read as 0.
                messages.add(new Sms(address, cursor.getLong(1), cursor.getInt(2), cursor.getString(3),
                        cursor.isNull(4) ? null : cursor.getInt(4), cursor.getString(5), name));
                if (this.progressLiveData != null) {
                    this.progressLiveData.postValue(new ProgressUpdate(ProgressType.WORKING, messages.size(), total));
                }
            }
        } catch (Exception e) {
            // Rows gathered before the failure are dropped, so observers see an empty list, never
            // a partial one. ERROR with zero counts follows.
            messages.clear();
            this.result.postValue(messages);
            if (this.progressLiveData != null) {
                this.progressLiveData.postValue(new ProgressUpdate(ProgressType.ERROR, 0, 0));
            }
            return Unit.INSTANCE;
        }
        // The list is posted before the SUCCESS update, whose done and total counts both equal the
        // list size.
        this.result.postValue(messages);
        if (this.progressLiveData != null) {
            this.progressLiveData.postValue(new ProgressUpdate(ProgressType.SUCCESS, messages.size(), messages.size()));
        }
        return Unit.INSTANCE;
    }
}
