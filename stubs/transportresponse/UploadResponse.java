package transportresponse;

/** Stand-in for the data transport's LogResponse: how long the server asks the client to wait. */
public final class UploadResponse {
    public final long waitMillis;

    public UploadResponse(long waitMillis) {
        this.waitMillis = waitMillis;
    }
}
