package messaging;

/** Stand-in for in-app messaging's GrpcClient: the service stub. */
public class StubHolder {
    public grpcclient.ChannelHolder stub;
}
