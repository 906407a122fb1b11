// Stand-in for the billing-connector library's internal product kind: in-app product or subscription.
package purchase;

public enum PurchaseKind {
    INAPP,
    SUBS
}
