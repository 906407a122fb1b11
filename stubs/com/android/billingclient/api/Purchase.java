// Stand-in for Play Billing's Purchase: one owned product.
package com.android.billingclient.api;

public final class Purchase {
    public final String productId;
    public final String productType;

    public Purchase(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}
