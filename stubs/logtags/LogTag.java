package logtags;

/** Stand-in for the data transport's Encoding under another name (see a6.LogTag). */
public class LogTag extends logging.LogTag {
    public LogTag(String name) {
        super(name);
    }
}
