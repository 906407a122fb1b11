package bus;

/** Stand-in for Firebase's component Event; only its type is used. */
public class Event {
}
