package config;

/**
 * Stand-in for the holder of the shared flag source.
 */
public final class FlagSources {
    public static final FlagSource shared = new FlagSource();

    private FlagSources() {
    }
}
