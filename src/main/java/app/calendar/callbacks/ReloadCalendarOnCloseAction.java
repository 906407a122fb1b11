package app.calendar.callbacks;

/**
 * Identical to ReloadCalendarAction. It only calls showInterstitialAd, so it is the place passed
 * in that matters.
 */
public final class ReloadCalendarOnCloseAction extends sf.i_2 implements rf.a_2 {
    public final com.zenvevia.restore.ui.calendar.CalendarActivity activity;

    @Override
    public final Object c() {
        this.activity.showInterstitialAd();
        return if_.f_2.a;
    }

    public ReloadCalendarOnCloseAction(com.zenvevia.restore.ui.calendar.CalendarActivity activity) {
        super(0);
        this.activity = activity;
    }
}
