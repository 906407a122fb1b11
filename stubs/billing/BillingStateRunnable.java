// Stand-in for a billing-connector lambda: tells the listener that the billing client is not ready.
package billing;

import com.android.billingclient.api.BillingResult;

public final class BillingStateRunnable implements Runnable {
    public final BillingManager manager;
    public final int kind;

    public BillingStateRunnable(BillingManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (manager.listener != null) {
            manager.listener.c(manager, new k8.u0_2(BillingResult.SERVICE_DISCONNECTED, "billing client not ready"));
        }
    }
}
