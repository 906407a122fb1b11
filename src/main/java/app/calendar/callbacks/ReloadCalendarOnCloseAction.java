package app.calendar.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Kotlin no-argument function that calls showInterstitialAd on the CalendarActivity given at
 * construction and returns Unit.
 */
public final class ReloadCalendarOnCloseAction extends Lambda implements Function0 {
    /**
     * Held as a strong reference for as long as this function object is kept.
     */
    public final com.zenvevia.restore.ui.calendar.CalendarActivity activity;

    @Override
    public final Object invoke() {
        this.activity.showInterstitialAd();
        return Unit.INSTANCE;
    }

    public ReloadCalendarOnCloseAction(com.zenvevia.restore.ui.calendar.CalendarActivity activity) {
        super(0);
        this.activity = activity;
    }
}
