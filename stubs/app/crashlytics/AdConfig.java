// Stand-in for the ads SDK's flag that lets app-open ads load in the background (off here).
package app.crashlytics;

public final class AdConfig {
    public static final AdConfig INSTANCE = new AdConfig();

    public Object getValue() {
        return Boolean.FALSE;
    }
}
