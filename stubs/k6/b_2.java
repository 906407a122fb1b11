/*
 * Holds an id, context and event without the null checks or equals that AutoValue's class has.
 */
package k6;

/** Stand-in for the data transport's AutoValue_PersistedEvent under its R8 name. */
public final class b_2 extends i_2 {
    private final long id;
    private final d6.q_2 context;
    private final d6.m_2 event;

    public b_2(long id, d6.q_2 context, d6.m_2 event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }

    @Override
    public long b() {
        return id;
    }

    @Override
    public d6.q_2 c() {
        return context;
    }

    @Override
    public d6.m_2 a() {
        return event;
    }
}
