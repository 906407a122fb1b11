package wc;

/** Stand-in for Firebase's component Provider under its R8 name. */
public interface b_2 {
    Object get();
}
