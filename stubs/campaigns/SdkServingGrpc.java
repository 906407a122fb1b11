package campaigns;

/** Stand-in for in-app messaging's generated gRPC service class: the fetch method's descriptor, made once. */
public final class SdkServingGrpc {
    public static volatile be.g0_2<FetchRequest, FetchResponse> descriptor;

    private SdkServingGrpc() {
    }
}
