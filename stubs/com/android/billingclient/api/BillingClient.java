// Stand-in for Play Billing's BillingClient and the store behind it. No store can be had here: nothing is
// owned and every purchase flow ends as cancelled. Only a test may put an owned product in (setOwnedForTest).
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class BillingClient {
    private static final List<Purchase> owned = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    /** For tests only: the in-app products that the local account owns from now on. */
    public static synchronized void setOwnedForTest(String... productIds) {
        owned.clear();
        for (String productId : productIds) {
            owned.add(new Purchase(productId, "inapp"));
        }
    }

    public void startConnection() {
        ready = true;
    }

    public void endConnection() {
        ready = false;
    }

    /** isReady. */
    public boolean d() {
        return ready;
    }

    /** isFeatureSupported("subscriptions"): supported while connected. */
    public BillingResult c() {
        return ready ? new BillingResult(BillingResult.OK, "") : new BillingResult(BillingResult.SERVICE_DISCONNECTED, "not connected");
    }

    /** The store lists every asked id as an in-app product. */
    public void queryProductDetailsAsync(List<String> productIds, ProductDetailsResponseListener listener) {
        List<ProductDetails> details = new ArrayList<>();
        for (String productId : productIds) {
            details.add(new ProductDetails(productId, "inapp"));
        }
        handler.post(() -> listener.onProductDetailsResponse(new BillingResult(BillingResult.OK, ""), details));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        if (!ready) {
            handler.post(() -> listener.onQueryPurchasesResponse(new BillingResult(BillingResult.SERVICE_DISCONNECTED, "not connected"), new ArrayList<>()));
            return;
        }
        List<Purchase> result = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Purchase purchase : owned) {
                if (purchase.productType.equals(params.productType)) {
                    result.add(purchase);
                }
            }
        }
        handler.post(() -> listener.onQueryPurchasesResponse(new BillingResult(BillingResult.OK, ""), result));
    }

    /** No payment can be made here: the flow ends as if the user cancelled it. */
    public BillingResult launchBillingFlow(Activity activity, String productId) {
        return new BillingResult(BillingResult.USER_CANCELED, "purchase of " + productId + " cancelled: no store here");
    }
}
