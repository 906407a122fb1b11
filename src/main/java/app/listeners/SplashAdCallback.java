/*
 * When invoked through a, shows the continue button on the splash screen the callback was created
 * with.
 */
package app.listeners;

import com.zenvevia.restore.ui.SplashScreen;
import kotlin.jvm.internal.Intrinsics;

public final class SplashAdCallback implements fa.b_2.a_2 {
    public final SplashScreen activity;

    public SplashAdCallback(SplashScreen splashScreen) {
        this.activity = splashScreen;
    }

    @Override // fa.b_2.a_2
    public final void a() {
        SplashScreen splashScreen = this.activity;
        int noFlags = SplashScreen.NO_FLAGS;
        // Throws before the button step if no splash screen was given.
        Intrinsics.checkNotNullParameter(splashScreen, "this$0");
        splashScreen.showContinueButton();
    }
}
