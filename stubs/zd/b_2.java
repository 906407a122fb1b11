// Stand-in for the billing-connector library's ProductType under its obfuscated name.
package zd;

public enum b_2 {
    NON_CONSUMABLE,
    SUBSCRIPTION
}
