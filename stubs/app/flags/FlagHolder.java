package app.flags;

import java.util.function.Supplier;

/**
 * Stand-in for a Phenotype flag holder: supplier gives the current flag values, which read as
 * unset here (false).
 */
public final class FlagHolder {
    public static final FlagHolder INSTANCE = new FlagHolder();

    public final Supplier<Object> supplier = () -> new FlagValues(false);
}
