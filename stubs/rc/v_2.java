package rc;

/** Stand-in for in-app messaging's ImpressionStorageClient under its R8 name (see messaging.ImpressionClearer). */
public class v_2 extends app.impressions.ImpressionClearer {
    public static final ud.b_2 c = new ud.b_2();

    /** The impressions in memory, if any. */
    public le.h_2<ud.b_2> b;

    /** All impressions: the ones in memory, else the stored ones. */
    public le.h_2 a() {
        le.h_2<ud.b_2> cached = b;
        reactive.ObservableSource stored = storage.read(c);
        return new le.h_2() {
            @Override
            public Object get() {
                Object value = cached != null ? cached.get() : null;
                return value != null ? value : stored.get();
            }
        };
    }
}
