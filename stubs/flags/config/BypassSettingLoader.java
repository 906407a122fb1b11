package flags.config;

import android.content.Context;
import android.provider.Settings;

/**
 * Stand-in for Phenotype's loader of the bypass setting: reads it from the global settings, one
 * loader per process.
 */
public final class BypassSettingLoader {
    private static BypassSettingLoader instance;
    private final Context context;

    private BypassSettingLoader(Context context) {
        this.context = context;
    }

    public static synchronized BypassSettingLoader getInstance(Context context) {
        if (instance == null) {
            instance = new BypassSettingLoader(context.getApplicationContext());
        }
        return instance;
    }

    /** Returns the setting's value, or null where it is unset. */
    public String getValue() {
        return Settings.Global.getString(context.getContentResolver(), "phenotype_flag_bypass");
    }
}
