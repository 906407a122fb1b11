/*
 * Records a fiam_dismiss event with the dismiss state under the installation id.
 */
package messaging;

import com.google.android.gms.tasks.OnSuccessListener;

/** Stand-in for in-app messaging's dismiss logging lambda: logs how the message was dismissed. */
public final class DismissListener implements OnSuccessListener<String> {
    private final InAppMessageManager manager;
    private final model.DisplayMessage message;
    private final session.ImpressionSession.ImpressionState state;

    public DismissListener(InAppMessageManager manager, model.DisplayMessage message,
            session.ImpressionSession.ImpressionState state) {
        this.manager = manager;
        this.message = message;
        this.state = state;
    }

    @Override
    public void onSuccess(String installationId) {
        manager.record(message, "fiam_dismiss:" + state, installationId);
    }
}
