// Stand-in for the billing-connector library's PurchaseInfo as its acknowledge callback names it.
package purchases;

import com.android.billingclient.api.Purchase;

public class PurchaseRecord extends ae.e_2 {
    public PurchaseRecord(Purchase purchase) {
        super(purchase);
    }
}
