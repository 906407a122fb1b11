// Stand-in for a billing-connector lambda: tells the listener about a failed billing call.
package billing;

import com.android.billingclient.api.BillingResult;

public class BillingErrorRunnable implements Runnable {
    public final BillingManager manager;
    public final BillingResult result;
    public final int kind;

    public BillingErrorRunnable(BillingManager manager, BillingResult result, int kind) {
        this.manager = manager;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (manager.listener != null) {
            manager.listener.c(manager, new k8.u0_2(result.a, result.b));
        }
    }
}
