// Stand-in for Play Billing's ProductDetails: a product's id and type ("inapp" or "subs").
package com.android.billingclient.api;

public final class ProductDetails {
    public final String productId;
    public final String productType;

    public ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}
