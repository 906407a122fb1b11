package flags.config;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Phenotype's flag overrides: flag values by name, grouped by the source URI.
 */
public final class FlagOverrides {
    public final Map<String, Map<String, String>> flagsByUri = new HashMap<>();
}
