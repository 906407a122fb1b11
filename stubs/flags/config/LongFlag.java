package flags.config;

import android.util.Log;

/**
 * Stand-in for Phenotype's long flag: parses a String flag value as a long.
 */
public final class LongFlag extends Flag<Long> {

    public LongFlag(FlagSource source, String name, long defaultValue) {
        super(source, name, defaultValue);
    }

    @Override
    public Long parse(Object obj) {
        try {
            return Long.parseLong((String) obj);
        } catch (NumberFormatException e) {
            // logged below
        }
        Log.e("PhenotypeFlag", "Invalid long value for " + getFlagName() + ": " + obj);
        return null;
    }
}
