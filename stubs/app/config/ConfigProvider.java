package app.config;

/**
 * Stand-in for a Phenotype config provider (read only for its class loading).
 */
public final class ConfigProvider {
}
