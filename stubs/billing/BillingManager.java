// Stand-in for the billing-connector library's BillingConnector (also named yd.p_2) over the local BillingClient
// stand-in: it answers unpaid (nothing owned unless a test put it there), and a launched purchase ends as cancelled.
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.List;

import purchase.PurchaseKind;
import runnables.ListPostRunnable;

public class BillingManager extends yd.p_2 {
    /** Non-consumable product ids, as MainMenu sets them. */
    public List<String> productIds;
    /** Non-consumable product ids, as SplashScreen sets them. */
    public List<String> consentConfig;
    public boolean restorePurchases;
    public boolean acknowledgePurchases;
    public boolean autoShow;
    public boolean autoClose;
    public yd.q_2 listener;
    public final List<ae.d_2> products = new ArrayList<>();
    public final BillingClient billingClient = new BillingClient();
    public final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BillingManager(Context context) {
        this.context = context.getApplicationContext();
    }

    private List<String> ids() {
        List<String> ids = new ArrayList<>();
        if (productIds != null) {
            ids.addAll(productIds);
        }
        if (consentConfig != null) {
            ids.addAll(consentConfig);
        }
        return ids;
    }

    /** Connects, lists the configured products, then the owned ones; the listener hears both on the main thread. */
    public void start() {
        billingClient.startConnection();
        log("Billing service: connected");
        billingClient.queryProductDetailsAsync(ids(), (result, details) -> {
            List<ae.d_2> fetched = new ArrayList<>();
            for (ProductDetails detail : details) {
                fetched.add(toProductInfo(detail));
            }
            products.addAll(fetched);
            new ListPostRunnable(this, fetched, 3).run();
        });
        refreshPurchases();
    }

    public void refreshPurchases() {
        QueryPurchasesParams.Builder builder = new QueryPurchasesParams.Builder(null);
        builder.a = "inapp";
        billingClient.queryPurchasesAsync(new QueryPurchasesParams(builder), new PurchasesResponseListener2(this));
    }

    public void release() {
        billingClient.endConnection();
        log("Billing service: released");
    }

    /** Starts the purchase of the first configured product; here it always ends as cancelled. */
    public void launch(Activity activity) {
        List<String> ids = ids();
        if (ids.isEmpty()) {
            log("launch: no product configured");
            return;
        }
        BillingResult result = billingClient.launchBillingFlow(activity, ids.get(0));
        if (result.a != BillingResult.OK) {
            log("Billing flow: " + result.b);
            handler.post(new BillingErrorRunnable(this, result, 1));
        }
    }

    public void log(String message) {
        Log.d("BillingConnector", message);
    }

    public Handler getHandler() {
        return handler;
    }

    public ae.d_2 toProductInfo(ProductDetails details) {
        return new ae.d_2(details.productId, "subs".equals(details.productType) ? zd.b_2.SUBSCRIPTION : zd.b_2.NON_CONSUMABLE);
    }

    /** Owned purchases found by a query (restored) or just bought; the listener hears them on the main thread. */
    public void handlePurchases(PurchaseKind kind, List<Purchase> purchases, boolean restored) {
        List<ae.e_2> infos = new ArrayList<>();
        for (Purchase purchase : purchases) {
            infos.add(new ae.e_2(purchase));
        }
        zd.b_2 type = kind == PurchaseKind.SUBS ? zd.b_2.SUBSCRIPTION : zd.b_2.NON_CONSUMABLE;
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            if (restored) {
                listener.f(type, infos);
            } else {
                listener.d(infos);
            }
        });
    }
}
