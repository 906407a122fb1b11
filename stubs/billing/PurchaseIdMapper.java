// Stand-in for a billing-connector lambda: a purchase's product id.
package billing;

import java.util.function.Function;

public final class PurchaseIdMapper {
    public static final Function<ae.e_2, String> MAPPER = purchase -> purchase.c;

    private PurchaseIdMapper() {
    }
}
