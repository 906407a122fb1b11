package rc;

import com.google.android.gms.tasks.OnSuccessListener;

/** Stand-in for in-app messaging's impression logging lambda: logs that the message was shown. */
public final class ImpressionSuccessListener implements OnSuccessListener<String> {
    private final InAppMessageManager manager;
    private final vc.DisplayMessage message;

    public ImpressionSuccessListener(InAppMessageManager manager, vc.DisplayMessage message) {
        this.manager = manager;
        this.message = message;
    }

    @Override
    public void onSuccess(String installationId) {
        manager.record(message, "fiam_impression", installationId);
    }
}
