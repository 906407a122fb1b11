package app.config;

/**
 * Stand-in for a Phenotype flag supplier interface: resolves the current config value.
 */
public interface ConfigResolver {
    Object resolveConfig();
}
