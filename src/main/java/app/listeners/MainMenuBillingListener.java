/*
 * Reacts to billing callbacks for the main menu. Only the two purchase-list callbacks act: they
 * mark premium as purchased in the stored preferences when a purchase carries the
 * premium_upgrade_id value, then ask the menu to hide ads if the user is premium. The other
 * callbacks only reject null arguments.
 */
package app.listeners;

import com.zenvevia.restore.ui.MainMenu;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MainMenuBillingListener implements yd.q_2 {
    public final MainMenu mainMenu;

    public MainMenuBillingListener(MainMenu mainMenu) {
        this.mainMenu = mainMenu;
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
    }

    @Override // yd.q_2
    public final void d(List<? extends ae.e_2> list) {
        Intrinsics.checkNotNullParameter(list, "purchases");
        // Each element is null-checked, so a null entry throws and stops the loop before ads are
        // re-evaluated; a matching purchase repeated in the list sets the flag once per match.
        for (ae.e_2 purchase : list) {
            Intrinsics.checkNotNull(purchase);
            if (Intrinsics.areEqual(purchase.c, "premium_upgrade_id")) {
                this.mainMenu.getPreferenceManager().setPremiumUpgradePurchased();
            }
        }
        MainMenu mainMenu = this.mainMenu;
        MainMenu.Launcher launcher = MainMenu.launcher;
        // This runs even for an empty list or no match, so the ad state is re-checked after every
        // such callback.
        mainMenu.hideAdIfPremium();
    }

    @Override // yd.q_2
    public final void e(List<? extends ae.d_2> list) {
        Intrinsics.checkNotNullParameter(list, "productDetails");
    }

    @Override // yd.q_2
    public final void f(zd.b_2 productType, List<? extends ae.e_2> list) {
        Intrinsics.checkNotNullParameter(productType, "productType");
        Intrinsics.checkNotNullParameter(list, "purchases");
        for (ae.e_2 purchase : list) {
            Intrinsics.checkNotNull(purchase);
            if (Intrinsics.areEqual(purchase.c, "premium_upgrade_id")) {
                this.mainMenu.getPreferenceManager().setPremiumUpgradePurchased();
            }
        }
        MainMenu mainMenu = this.mainMenu;
        MainMenu.Launcher launcher = MainMenu.launcher;
        mainMenu.hideAdIfPremium();
    }
}
