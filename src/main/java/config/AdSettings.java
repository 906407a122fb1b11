package config;

import java.util.Collections;
import java.util.List;

/** The billing products the app sells: the one-time premium upgrade. */
public final class AdSettings {
    public static final List<String> productIds = Collections.singletonList("premium_upgrade_id");

    private AdSettings() {
    }
}
