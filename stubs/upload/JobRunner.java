package upload;

/** Stand-in for the data transport's Uploader under another name (see j6.k_2): its event store. */
public class JobRunner extends j6.k_2 {
    public persistence.EventStore store;
}
