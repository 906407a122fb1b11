package a6;

/**
 * Stand-in for the data transport's Encoding (not served): the name of a payload encoding. One
 * class under several names (logging., logtags., tags.LogTag extend it).
 */
public class LogTag {
    public final String name;

    public LogTag(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LogTag && ((LogTag) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + name + "\"}";
    }
}
