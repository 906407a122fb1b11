package be;

/** Stand-in for gRPC's MethodDescriptor under its R8 name: a method's type, full name and marshallers. */
public class g0_2<ReqT, RespT> {
    public final b_2 type;
    public final String fullMethodName;
    public final Object requestMarshaller;
    public final Object responseMarshaller;
    public final boolean safe;

    public g0_2(b_2 type, String fullMethodName, Object requestMarshaller, Object responseMarshaller, boolean safe) {
        this.type = type;
        this.fullMethodName = fullMethodName;
        this.requestMarshaller = requestMarshaller;
        this.responseMarshaller = responseMarshaller;
        this.safe = safe;
    }

    /** generateFullMethodName: service and method joined by '/'. */
    public static String a(String service, String method) {
        return service + "/" + method;
    }

    /** MethodType. */
    public enum b_2 {
        UNARY, CLIENT_STREAMING, SERVER_STREAMING, BIDI_STREAMING, UNKNOWN
    }
}
