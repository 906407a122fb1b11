package k6;

/** Stand-in for the data transport's EventStore interface under its R8 name: b() cleans up old events. */
public interface d_2 {
    int b();
}
