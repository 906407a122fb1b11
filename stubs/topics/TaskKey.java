package topics;

/** Stand-in for FCM's TopicOperation: an operation ("S" subscribe, "U" unsubscribe) on a topic, as one key. */
public final class TaskKey {
    public final String operation;
    public final String topic;
    public final String key;

    public TaskKey(String operation, String topic) {
        this.operation = operation;
        this.topic = topic;
        this.key = operation + "!" + topic;
    }
}
