// Stand-in for a billing-connector lambda: tells the listener a purchase was acknowledged (kind 2) or consumed.
package billing;

import purchases.PurchaseRecord;

public final class PurchaseRunnable implements Runnable {
    public final BillingManager manager;
    public final PurchaseRecord purchase;
    public final int kind;

    public PurchaseRunnable(BillingManager manager, PurchaseRecord purchase, int kind) {
        this.manager = manager;
        this.purchase = purchase;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (manager.listener == null) {
            return;
        }
        if (kind == 2) {
            manager.listener.a(purchase);
        } else {
            manager.listener.b(purchase);
        }
    }
}
