package app.config;

/**
 * Stand-in for the holder of the default config provider.
 */
public final class ConfigProviders {
    public static final ConfigProvider defaultProvider = new ConfigProvider();

    private ConfigProviders() {
    }
}
