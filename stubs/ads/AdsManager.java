// Stand-in for the consent (UMP) SDK's entry point (UserMessagingPlatform): one consent information per app.
package ads;

import android.content.Context;

public final class AdsManager {
    private static AdsManager instance;

    private final ConsentHolder consentHolder;

    private AdsManager(Context context) {
        this.consentHolder = new ConsentHolder(context);
    }

    public static synchronized AdsManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdsManager(context.getApplicationContext());
        }
        return instance;
    }

    public ConsentHolder getConsentHolder() {
        return consentHolder;
    }
}
