// Stand-in for the consent (UMP) SDK's consent-information updater: executor runs updates off the main thread.
package ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import consentinternal.ConsentConfig;

public final class ConsentLoader {
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final ConsentConfig config;

    public ConsentLoader(ConsentConfig config) {
        this.config = config;
    }
}
