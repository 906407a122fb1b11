/*
 * Starts an app-open load through AdLoader and a rewarded load through RewardedAd, each with a
 * failure callback that adds to one shared list. It then idles the main looper so that queued
 * callbacks run. Each load is expected to fail exactly once, with the no-fill code.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.ads.rewarded.RewardedAd;
import app.admodel.AdLoadRequest;
import app.crashlytics.xq0;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdLoadTest {

    @Test
    public void appOpenAndRewardedLoadsEndWithNoFillThroughTheCallerCallback() {
        Context context = RuntimeEnvironment.getApplication();
        // Both callbacks share this list, so its size counts failures across the two loads; a size
        // of exactly two means neither load failed twice or stayed silent.
        List<LoadAdError> errors = new ArrayList<>();
        AdLoader.loadAd(context, "app-open-unit", new AdLoadRequest(), new AdLoader.AdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                errors.add(error);
            }
        });
        RewardedAd.load(context, "rewarded-unit", new o6.e_2(new o6.e_2.a_2()), new xq0() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                errors.add(error);
            }
        });
        // Failures are asserted only after this idle, so callbacks posted to the main looper have
        // already run.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, errors.size());
        assertEquals(LoadAdError.ERROR_CODE_NO_FILL, errors.get(0).getCode());
        assertEquals(LoadAdError.ERROR_CODE_NO_FILL, errors.get(1).getCode());
    }
}
