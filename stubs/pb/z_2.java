package pb;

import java.io.File;

/** Stand-in for Crashlytics' CrashlyticsReportWithSessionId under its R8 name: a report file and its session. */
public class z_2 {
    private final String sessionId;
    private final File reportFile;

    public z_2(String sessionId, File reportFile) {
        this.sessionId = sessionId;
        this.reportFile = reportFile;
    }

    public File b() {
        return reportFile;
    }

    public String c() {
        return sessionId;
    }
}
