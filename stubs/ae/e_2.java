// Stand-in for the billing-connector library's PurchaseInfo under its obfuscated name; c is the product id.
package ae;

import com.android.billingclient.api.Purchase;

public class e_2 {
    public final String c;
    public final Purchase purchase;

    public e_2(Purchase purchase) {
        this.c = purchase.productId;
        this.purchase = purchase;
    }
}
