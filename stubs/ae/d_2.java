// Stand-in for the billing-connector library's ProductInfo under its obfuscated name.
package ae;

public final class d_2 {
    public final String productId;
    public final zd.b_2 productType;

    public d_2(String productId, zd.b_2 productType) {
        this.productId = productId;
        this.productType = productType;
    }
}
