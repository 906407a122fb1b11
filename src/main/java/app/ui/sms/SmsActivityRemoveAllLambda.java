/*
 * Zero-argument Kotlin function that calls the held activity's deleteAllSms and returns Unit.
 * SmsActivityPendingLambda reaches the same call when the pending action is REMOVE_ALL_SMS.
 */
package app.ui.sms;

import com.zenvevia.restore.ui.sms.SmsActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SmsActivityRemoveAllLambda  extends Lambda implements Function0 {
    private final SmsActivity activity;

    public SmsActivityRemoveAllLambda(SmsActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        this.activity.deleteAllSms();
        return Unit.INSTANCE;
    }

}
