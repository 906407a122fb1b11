package topics;

import java.util.ArrayDeque;

/** Stand-in for FCM's TopicsStore: the queue of topic operations not yet synced. */
public final class TaskRegistry {
    public final ArrayDeque<String> store = new ArrayDeque<>();
}
