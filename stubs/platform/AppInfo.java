package platform;

/** Stand-in for FirebaseApp as in-app messaging reads it: its options (app id, project number). */
public class AppInfo {
    public final Options options = new Options();

    /** FirebaseApp.checkNotDeleted: nothing to check here. */
    public void ensureReady() {
    }

    /** FirebaseOptions: the ids read from the app's Firebase config. */
    public static final class Options {
        public String appId;
        public String projectNumber;
    }
}
