/*
 * Invoked through a, it reveals the continue button on the held splash screen so the user can move
 * on.
 */
package app.listeners;

import com.zenvevia.restore.ui.SplashScreen;
import kotlin.jvm.internal.Intrinsics;

public final class SplashRetryCallback implements fa.b_2.a_2 {
    public final SplashScreen activity;

    public SplashRetryCallback(SplashScreen splashScreen) {
        this.activity = splashScreen;
    }

    @Override // fa.b_2.a_2
    public final void a() {
        SplashScreen splashScreen = this.activity;
        int noFlags = SplashScreen.NO_FLAGS;
        // Throws before the button step if the held splash screen is null.
        Intrinsics.checkNotNullParameter(splashScreen, "this$0");
        splashScreen.showContinueButton();
    }
}
