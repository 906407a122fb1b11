package time;

/** Stand-in for in-app messaging's and the data transport's Clock: the wall-clock time. */
public class Clock {
    public long now() {
        return System.currentTimeMillis();
    }

    public long getTime() {
        return now();
    }
}
