package messaging;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

/**
 * Stand-in for Play services' messaging RPC client: no Play services here, so every request fails
 * as the service not being available.
 */
public final class MessengerClient {
    public Task<Bundle> send(Bundle data) {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
