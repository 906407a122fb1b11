// Stand-in for the ads SDK's flag registry: flags maps a flag key to its value (background loading off here).
package app.adclient;

import java.util.HashMap;
import java.util.Map;

import app.crashlytics.AdsInitializer;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();

    public final Map<Object, Object> flags = new HashMap<>();

    private FlagRegistry() {
        flags.put(AdsInitializer.FLAG, Boolean.FALSE);
    }
}
