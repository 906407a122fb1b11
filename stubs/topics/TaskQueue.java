package topics;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for FCM's TopicsSubscriber: syncs queued topic operations. There is no FCM server here,
 * so each operation is taken as done locally and its waiting tasks succeed.
 */
public final class TaskQueue {
    public final TaskRegistry registry = new TaskRegistry();
    public final Map<String, ArrayDeque<Object>> pendingTasks = new HashMap<>();

    /** syncTopics: runs every queued operation and completes the tasks waiting on it. */
    public void process() {
        while (true) {
            String key;
            synchronized (registry) {
                key = registry.store.poll();
            }
            if (key == null) {
                return;
            }
            ArrayDeque<Object> waiting;
            synchronized (pendingTasks) {
                waiting = pendingTasks.remove(key);
            }
            if (waiting != null) {
                for (Object source : waiting) {
                    ((TaskCompletionSource<Object>) source).trySetResult(null);
                }
            }
        }
    }
}
