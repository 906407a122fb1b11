package bus;

/** Stand-in for Firebase's component EventHandler. */
public interface EventListener {
    void onEvent(Event event);
}
