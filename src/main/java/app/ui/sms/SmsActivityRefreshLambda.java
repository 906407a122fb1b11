/*
 * Zero-argument Kotlin function holding an SmsActivity. Invoking it calls the activity's
 * showInterstitialAd and returns Unit.INSTANCE, as Function0 needs an object result.
 */
package app.ui.sms;

import com.zenvevia.restore.ui.sms.SmsActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SmsActivityRefreshLambda extends Lambda implements Function0 {

    private final SmsActivity activity;

    public SmsActivityRefreshLambda(SmsActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        this.activity.showInterstitialAd();
        return Unit.INSTANCE;
    }
}
