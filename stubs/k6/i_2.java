package k6;

/** Stand-in for the data transport's PersistedEvent under its R8 name: a stored event and its id. */
public abstract class i_2 {
    /** The row id. */
    public abstract long b();

    /** The transport context. */
    public abstract d6.q_2 c();

    /** The event. */
    public abstract d6.m_2 a();
}
