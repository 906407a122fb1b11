package be;

/**
 * Stand-in for gRPC's Channel under its R8 name (gRPC is not served): a channel with no server
 * behind it, so every call it makes fails as unavailable.
 */
public class b_2 {
    /** newCall: a call of the method with the options. */
    public d_2 d(g0_2 method, io.grpc.b_2 callOptions) {
        return new d_2(method, callOptions);
    }
}
