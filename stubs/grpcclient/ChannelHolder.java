package grpcclient;

/** Stand-in for a gRPC service stub (AbstractStub): its channel and call options. */
public class ChannelHolder {
    public be.b_2 channel = new be.b_2();
    public io.grpc.b_2 callOptions = io.grpc.b_2.DEFAULT;
}
