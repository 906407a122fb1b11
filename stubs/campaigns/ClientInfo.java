package campaigns;

import com.google.protobuf.GeneratedMessageLite;

/** Stand-in for in-app messaging's ClientAppInfo message (not served). */
public class ClientInfo extends GeneratedMessageLite {
    public String projectNumber;
    public String instanceId;
    public String instanceIdToken;

    public static GeneratedMessageLite.Builder newBuilder() {
        return new GeneratedMessageLite.Builder(new ClientInfo());
    }

    /**
     * Null is stored as given here, whereas protobuf-lite string setters throw
     * NullPointerException.
     */
    public static void setProjectNumber(ClientInfo info, String value) {
        info.projectNumber = value;
    }

    public static void setInstanceId(ClientInfo info, String value) {
        info.instanceId = value;
    }

    public static void setInstanceIdToken(ClientInfo info, String value) {
        info.instanceIdToken = value;
    }
}
