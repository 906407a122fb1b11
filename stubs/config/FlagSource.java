package config;

/**
 * Stand-in for a library's flag source (read only for its class loading).
 */
public final class FlagSource {
}
