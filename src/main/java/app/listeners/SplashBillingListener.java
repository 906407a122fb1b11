/*
 * Billing callback for the splash screen. The c callback and the purchase-list f callback both end
 * by asking the screen to request ads. f first marks premium as purchased when a purchase carries
 * the premium_upgrade_id value. The remaining callbacks only reject null arguments.
 */
package app.listeners;

import com.zenvevia.restore.ui.SplashScreen;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SplashBillingListener implements yd.q_2 {
    public final SplashScreen splashScreen;

    public SplashBillingListener(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override // yd.q_2
    public final void a(ae.e_2 purchase) {
        Intrinsics.checkNotNullParameter(purchase, "purchase");
    }

    @Override // yd.q_2
    public final void b(ae.e_2 purchase) {
        Intrinsics.checkNotNullParameter(purchase, "purchase");
    }

    @Override // yd.q_2
    public final void c(yd.p_2 billingConnector, k8.u0_2 response) {
        Intrinsics.checkNotNullParameter(billingConnector, "billingConnector");
        SplashScreen splashScreen = this.splashScreen;
        int noFlags = SplashScreen.NO_FLAGS;
        // Ads are requested as soon as this callback arrives, without looking at the response.
        splashScreen.requestAds();
    }

    @Override // yd.q_2
    public final void d(List<? extends ae.e_2> list) {
        Intrinsics.checkNotNullParameter(list, "purchases");
    }

    @Override // yd.q_2
    public final void e(List<? extends ae.d_2> list) {
        Intrinsics.checkNotNullParameter(list, "productDetails");
    }

    @Override // yd.q_2
    public final void f(zd.b_2 productType, List<? extends ae.e_2> list) {
        Intrinsics.checkNotNullParameter(productType, "productType");
        Intrinsics.checkNotNullParameter(list, "purchases");
        // The flag is set before requestAds runs, so a premium purchase in this list is already
        // stored when ads are requested; a null entry throws and skips the request.
        for (ae.e_2 purchase : list) {
            Intrinsics.checkNotNull(purchase);
            if (Intrinsics.areEqual(purchase.c, "premium_upgrade_id")) {
                this.splashScreen.getPreferenceManager().setPremiumUpgradePurchased();
            }
        }
        SplashScreen splashScreen = this.splashScreen;
        int noFlags = SplashScreen.NO_FLAGS;
        splashScreen.requestAds();
    }
}
