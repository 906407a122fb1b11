package eventstore;

/** Stand-in for the data transport's PersistedEvent as the event loader makes it: id, context, event. */
public final class StoredEvent {
    public final long id;
    public final Object context;
    public final Object event;

    public StoredEvent(long id, Object context, Object event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
