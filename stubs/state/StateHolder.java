package state;

/** Stand-in for a Firebase component holder that a library event listener checks: the held value. */
public class StateHolder {
    public Object value;
}
