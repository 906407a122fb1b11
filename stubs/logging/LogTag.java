package logging;

/** Stand-in for the data transport's Encoding under another name (see a6.LogTag). */
public class LogTag extends a6.LogTag {
    public LogTag(String name) {
        super(name);
    }
}
