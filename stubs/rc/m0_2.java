package rc;

import com.google.firebase.installations.FirebaseInstallationsApi;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;

/**
 * Stand-in for in-app messaging's MetricsLoggerClient under its R8 name: logs message events for
 * the installation to an engagement logger. One class under several names (messaging. and
 * rc.InAppMessageManager extend it).
 */
public class m0_2 {
    public FirebaseInstallationsApi c;
    public FirebaseInstallationsApi installations;
    public Executor g;
    public Executor executor;
    public m_2 f;
    public b_2 logger;

    /** Logs an analytics event for the message; conversion marks a click-through. */
    public void d(vc.i_2 message, String event, boolean conversion) {
        record(message, event + (conversion ? ":conversion" : ""), null);
    }

    public void logEvent(vc.i_2 message, String event, boolean conversion) {
        d(message, event, conversion);
    }

    /** Hands the engagement event of the message and installation to the logger. */
    public void record(vc.i_2 message, String event, String installationId) {
        if (logger != null) {
            String line = event + ";" + message.metadata.campaignId + ";" + installationId;
            logger.e(line.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The engagement logger: takes one encoded event. */
    public interface b_2 {
        void e(byte[] bytes);
    }
}
