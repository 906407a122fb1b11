package app.calendar.callbacks;

/**
 * Passed to the restore success alert in RestoreProgressObserver. Like the other Reload* actions,
 * it only shows the interstitial ad.
 */
public final class ReloadCalendarOnSuccessAction extends sf.i_2 implements rf.a_2 {
    public final com.zenvevia.restore.ui.calendar.CalendarActivity activity;

    @Override
    public final Object c() {
        this.activity.showInterstitialAd();
        return if_.f_2.a;
    }

    public ReloadCalendarOnSuccessAction(com.zenvevia.restore.ui.calendar.CalendarActivity activity) {
        super(0);
        this.activity = activity;
    }
}
