package flags.config;

import android.util.Log;

/**
 * Stand-in for Phenotype's boolean flag: parses a String flag value as a boolean.
 */
public final class BooleanFlag extends Flag<Boolean> {

    public BooleanFlag(FlagSource source, String name, boolean defaultValue) {
        super(source, name, defaultValue);
    }

    @Override
    public Boolean parse(Object obj) {
        // A value that is not a String throws ClassCastException here, while Phenotype's version
        // also accepts Boolean values.
        String value = (String) obj;
        if (SettingPatterns.BYPASS_PATTERN.matcher(value).matches()) {
            return true;
        }
        if (value.matches("(?i)^(0|false|f|off|no|n)$")) {
            return false;
        }
        Log.e("PhenotypeFlag", "Invalid boolean value for " + getFlagName() + ": " + obj);
        return null;
    }
}
