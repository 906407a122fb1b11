// Stand-in for Play Billing's QueryPurchasesParams: which product type ("inapp" or "subs") to list; the builder's a.
package com.android.billingclient.api;

public final class QueryPurchasesParams {
    public final String productType;

    public QueryPurchasesParams(Builder builder) {
        this.productType = builder.a;
    }

    public static final class Builder {
        public String a;

        /** The app's code passes null: R8 left a marker argument here. */
        public Builder(Object unused) {
        }
    }
}
