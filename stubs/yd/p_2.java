// Stand-in for the billing-connector library's BillingConnector under its obfuscated name; billing.BillingManager is the full class.
package yd;

public abstract class p_2 {
}
