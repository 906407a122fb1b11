/*
 * Picks the messages of one conversation out of a loaded SMS backup as a coroutine body. Each Sms
 * address and the conversation's plain address are passed through BackupUtils.normalizeAddress and
 * compared with equals. Matching messages are collected in backup order and posted.
 */
package app.backup.repo;

import com.zenvevia.restore.model.Conversation;
import com.zenvevia.restore.model.Sms;
import com.zenvevia.restore.model.SmsBackupHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.core.BackupUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import androidx.lifecycle.MutableLiveData;

@DebugMetadata(c = "com.zenvevia.restore.repo.SmsRepo$getAllConversationSms$1", f = "SmsRepo.kt", l = {}, m = "invokeSuspend")
public final class SmsConversationFilterJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Conversation conversation;
    public final SmsBackupHolder holder;
    public final MutableLiveData<List<Sms>> result;

    public SmsConversationFilterJob(SmsBackupHolder holder, MutableLiveData<List<Sms>> result, Conversation conversation, Continuation completion) {
        super(2, completion);
        this.holder = holder;
        this.result = result;
        this.conversation = conversation;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation)(new SmsConversationFilterJob(this.holder, this.result, this.conversation, completion));
    }

    public final Object invoke(Object scope, Object completion) {
        return ((SmsConversationFilterJob)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        ResultKt.throwOnFailure(resumeValue);
        ArrayList<Sms> matches = new ArrayList<>();
        // The holder and its message list must be non-null; nothing here catches an exception, so
        // a failure leaves the result unposted.
        final Iterable allSms = (Iterable)this.holder.getListSms();
        final Conversation target = this.conversation;
        final Collection destination = (Collection)matches;

        for (final Object element : allSms) {
            // Both sides are normalized, so two addresses written differently match whenever
            // normalizeAddress maps them to the same string. The target address is normalized
            // again for every message.
            if (BackupUtils.normalizeAddress(((Sms)element).getAdress()).equals(BackupUtils.normalizeAddress(target.getPlainAdress()))) {
                destination.add(element);
            }
        }

        // An empty backup, or one with no match, posts an empty list.
        this.result.postValue(matches);
        return Unit.INSTANCE;
    }
}
