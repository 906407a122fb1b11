// Stand-in for a billing-connector lambda: the answer to a query of owned in-app products.
package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import purchase.PurchaseKind;

public final class PurchasesResponseListener2 implements PurchasesResponseListener {
    public final BillingManager manager;

    public PurchasesResponseListener2(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        if (result.a == BillingResult.OK) {
            manager.log(purchases.isEmpty() ? "Query IN-APP Purchases: the list is empty" : "Query IN-APP Purchases: data found");
            manager.handlePurchases(PurchaseKind.INAPP, purchases, true);
        } else {
            manager.log("Query IN-APP Purchases: failed");
            manager.getHandler().post(new BillingErrorRunnable(manager, result, 1));
        }
    }
}
