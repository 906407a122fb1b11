// Stand-in for a billing-connector lambda: tells the listener that acknowledging a purchase failed.
package billing;

import com.android.billingclient.api.BillingResult;

public final class BillingResultRunnable extends BillingErrorRunnable {
    public BillingResultRunnable(BillingManager manager, BillingResult result, int kind) {
        super(manager, result, kind);
    }
}
