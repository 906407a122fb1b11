// Stand-in for the billing-connector library's BillingEventListener under its obfuscated name: a acknowledged,
// b consumed, c error, d purchased, e products fetched, f owned purchases fetched.
package yd;

import java.util.List;

public interface q_2 {
    void a(ae.e_2 purchase);

    void b(ae.e_2 purchase);

    void c(p_2 billingConnector, k8.u0_2 response);

    void d(List<? extends ae.e_2> purchases);

    void e(List<? extends ae.d_2> productDetails);

    void f(zd.b_2 productType, List<? extends ae.e_2> purchases);
}
