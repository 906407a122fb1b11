package rc;

/** Stand-in for in-app messaging's deferred analytics holder under its R8 name: a is the connector once there. */
public class t0_2 {
    public Object a;
}
