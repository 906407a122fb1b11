package fetch;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Date;
import java.util.Map;

/**
 * Stand-in for Remote Config's fetch continuation: once the installation id and token are there, it
 * fetches from the backend. There is no Remote Config backend here, so the fetch fails.
 */
public final class FetchContinuation implements Continuation<Object, Task<Object>> {
    private final com.google.firebase.remoteconfig.internal.b_2 fetchHandler;
    private final Task<String> id;
    private final Task<?> token;
    private final Date date;
    private final Map<String, String> headers;

    public FetchContinuation(com.google.firebase.remoteconfig.internal.b_2 fetchHandler, Task<String> id, Task<?> token,
            Date date, Map<String, String> headers) {
        this.fetchHandler = fetchHandler;
        this.id = id;
        this.token = token;
        this.date = date;
        this.headers = headers;
    }

    @Override
    public Task<Object> then(Task<Object> allComplete) {
        if (!id.isSuccessful()) {
            return Tasks.forException(new IllegalStateException(
                    "Firebase Installations failed to get installation ID for fetch.", id.getException()));
        }
        if (!token.isSuccessful()) {
            return Tasks.forException(new IllegalStateException(
                    "Firebase Installations failed to get installation auth token for fetch.", token.getException()));
        }
        return Tasks.forException(new IllegalStateException("No Remote Config backend is reachable"));
    }
}
