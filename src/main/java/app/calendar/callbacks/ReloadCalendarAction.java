package app.calendar.callbacks;

/**
 * c() only calls showInterstitialAd. The three Reload* actions have identical bodies.
 */
public final class ReloadCalendarAction extends sf.i_2 implements rf.a_2 {
    public final com.zenvevia.restore.ui.calendar.CalendarActivity activity;

    @Override
    public final Object c() {
        this.activity.showInterstitialAd();
        return if_.f_2.a;
    }

    public ReloadCalendarAction(com.zenvevia.restore.ui.calendar.CalendarActivity activity) {
        super(0);
        this.activity = activity;
    }
}
