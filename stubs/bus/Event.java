package bus;

/** Stand-in for Firebase's component Event: a payload of a type. */
public class Event {
    public final Class<?> type;
    public final Object payload;

    public Event(Class<?> type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
