package upload;

/** Stand-in for the data transport's Uploader under another name (see j6.k_2): its metrics store. */
public class EventUploader extends JobRunner {
    public persistence.EventStore metricsStore;
}
