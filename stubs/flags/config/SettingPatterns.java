package flags.config;

import java.util.regex.Pattern;

/**
 * Stand-in for Phenotype's setting patterns: the setting values that mean "bypass".
 */
public final class SettingPatterns {
    public static final Pattern BYPASS_PATTERN = Pattern.compile("^(1|true|t|on|yes|y)$", Pattern.CASE_INSENSITIVE);

    private SettingPatterns() {
    }
}
