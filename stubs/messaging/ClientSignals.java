package messaging;

/** Stand-in for in-app messaging's InstallationIdResult: the installation id and its token. */
public class ClientSignals {
    private final String instanceId;
    private final TokenResult tokenResult;

    public ClientSignals(String instanceId, String token) {
        this.instanceId = instanceId;
        this.tokenResult = new TokenResult(token);
    }

    public String getInstanceId() {
        return instanceId;
    }

    public TokenResult getTokenResult() {
        return tokenResult;
    }

    /** The installation auth token. */
    public static final class TokenResult {
        private final String token;

        public TokenResult(String token) {
            this.token = token;
        }

        public String getToken() {
            return token;
        }
    }
}
