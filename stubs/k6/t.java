package k6;

import javax.inject.Provider;

/**
 * Stand-in for transport-runtime's generated event-store factory: get() builds an s_2 from the
 * database and name providers.
 */
public final class t implements Provider<s_2> {
    private final Provider<?> database;
    private final Provider<String> name;

    public t(Provider<?> database, Provider<String> name) {
        this.database = database;
        this.name = name;
    }

    @Override
    public s_2 get() {
        return new s_2(database.get(), name.get());
    }
}
