package app.calendar.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Passed to showMessageWithAction by RestoreProgressObserver after a successful restore; invoking
 * it calls showInterstitialAd on the activity and returns Unit.
 */
public final class ReloadCalendarOnSuccessAction extends Lambda implements Function0 {
    public final com.zenvevia.restore.ui.calendar.CalendarActivity activity;

    @Override
    public final Object invoke() {
        this.activity.showInterstitialAd();
        return Unit.INSTANCE;
    }

    public ReloadCalendarOnSuccessAction(com.zenvevia.restore.ui.calendar.CalendarActivity activity) {
        super(0);
        this.activity = activity;
    }
}
