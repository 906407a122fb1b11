// Stand-in for a billing-connector lambda under its R8 name (not AndroidX): tells the listener
// that the product query found none of the configured products (kind 3).
package androidx.activity;

import billing.BillingManager;

public final class g_2 implements Runnable {
    public final BillingManager manager;
    public final int kind;

    public g_2(BillingManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (manager.listener != null) {
            // The library reports an empty product list as an item-unavailable error (code 4).
            manager.listener.c(manager, new k8.u0_2(4, "No product details found"));
        }
    }
}
