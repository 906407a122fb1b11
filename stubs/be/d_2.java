package be;

/** Stand-in for gRPC's ClientCall under its R8 name: one call; it can only be cancelled here. */
public class d_2 {
    public final g0_2 method;
    public final io.grpc.b_2 callOptions;
    public String cancelMessage;
    public Throwable cancelCause;

    public d_2(g0_2 method, io.grpc.b_2 callOptions) {
        this.method = method;
        this.callOptions = callOptions;
    }

    /** cancel: records why the call was cancelled. */
    public void a(String message, Throwable cause) {
        cancelMessage = message;
        cancelCause = cause;
    }
}
