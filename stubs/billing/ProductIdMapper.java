// Stand-in for a billing-connector lambda: a product's id.
package billing;

import java.util.function.Function;

public final class ProductIdMapper {
    public static final Function<ae.d_2, String> MAPPER = product -> product.productId;

    private ProductIdMapper() {
    }
}
