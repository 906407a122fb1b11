package messaging;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Stand-in for in-app messaging's display-error logging lambda: once the installation id is known,
 * logs the error event of the message.
 */
public final class InstallationIdListener implements OnSuccessListener<String> {
    private final InAppMessageManager manager;
    private final messagemodel.DisplayMessage message;
    private final sessions.ImpressionSession.Event event;

    public InstallationIdListener(InAppMessageManager manager, messagemodel.DisplayMessage message,
            sessions.ImpressionSession.Event event) {
        this.manager = manager;
        this.message = message;
        this.event = event;
    }

    @Override
    public void onSuccess(String installationId) {
        manager.record(message, "fiam_error:" + event, installationId);
    }
}
