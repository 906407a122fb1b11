// Stand-in for the consent (UMP) SDK's consent information (ConsentInformation): store keeps consent_status in preferences.
package consentinternal;

import android.content.Context;
import android.content.SharedPreferences;

public class ConsentConfig {
    /** Consent status codes as the SDK stores them: unknown, not required, required, obtained. */
    public static final int UNKNOWN = 0;
    public static final int NOT_REQUIRED = 1;
    public static final int REQUIRED = 2;
    public static final int OBTAINED = 3;

    public final Store store;

    public ConsentConfig(Context context) {
        this.store = new Store(context.getApplicationContext().getSharedPreferences("consent_information", Context.MODE_PRIVATE));
    }

    public static final class Store {
        public final SharedPreferences preferences;

        Store(SharedPreferences preferences) {
            this.preferences = preferences;
        }
    }
}
