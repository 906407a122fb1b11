package se;

/** Stand-in for the reactive library's FuseToFlowable under its R8 name. */
public interface d_2 {
    le.l_2 a();
}
