/*
 * Works the same as CallLogsRefreshLambda: it is invoked with no arguments, asks the activity to
 * show its interstitial ad, and returns Unit so Kotlin dialog dismiss actions can take it.
 */
package app.calllogs.callbacks;

import com.zenvevia.restore.ui.calllogs.CallLogsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Run when the result dialog closes: shows the interstitial ad. */
public final class CallLogsRefreshSecondLambda extends Lambda implements Function0 {
	private final CallLogsActivity activity;

	public CallLogsRefreshSecondLambda(CallLogsActivity activity) {
		super(0);
		this.activity = activity;
	}

	@Override
	public Object invoke() {
		this.activity.showInterstitialAd();
		return Unit.INSTANCE;
	}
}
