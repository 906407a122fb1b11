package app.listeners;

import com.zenvevia.restore.ui.MainMenu;

import java.util.List;

public final class MainMenuBillingListener implements yd.q_2 {
    public final MainMenu mainMenu;

    public MainMenuBillingListener(MainMenu mainMenu) {
        this.mainMenu = mainMenu;
    }

    @Override // yd.q_2
    public final void a(ae.e_2 purchase) {
        h2.z_2.k(purchase, "purchase");
    }

    @Override // yd.q_2
    public final void b(ae.e_2 purchase) {
        h2.z_2.k(purchase, "purchase");
    }

    @Override // yd.q_2
    public final void c(yd.p_2 billingConnector, k8.u0_2 response) {
        h2.z_2.k(billingConnector, "billingConnector");
    }

    @Override // yd.q_2
    public final void d(List<? extends ae.e_2> list) {
        h2.z_2.k(list, "purchases");
        for (ae.e_2 purchase : list) {
            h2.z_2.h(purchase);
            if (h2.z_2.d(purchase.c, "premium_upgrade_id")) {
                this.mainMenu.getPreferenceManager().enablePremium();
            }
        }
        MainMenu mainMenu = this.mainMenu;
        MainMenu.Launcher launcher = MainMenu.launcher;
        mainMenu.hideAdIfPremium();
    }

    @Override // yd.q_2
    public final void e(List<? extends ae.d_2> list) {
        h2.z_2.k(list, "productDetails");
    }

    @Override // yd.q_2
    public final void f(zd.b_2 productType, List<? extends ae.e_2> list) {
        h2.z_2.k(productType, "productType");
        h2.z_2.k(list, "purchases");
        for (ae.e_2 purchase : list) {
            h2.z_2.h(purchase);
            if (h2.z_2.d(purchase.c, "premium_upgrade_id")) {
                this.mainMenu.getPreferenceManager().enablePremium();
            }
        }
        MainMenu mainMenu = this.mainMenu;
        MainMenu.Launcher launcher = MainMenu.launcher;
        mainMenu.hideAdIfPremium();
    }
}
