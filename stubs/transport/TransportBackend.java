package transport;

import com.google.firebase.encoders.DataEncoder;

import java.net.URL;

/** Stand-in for the data transport's CctTransportBackend: where batches are posted and how they are encoded. */
public class TransportBackend {
    public final DataEncoder encoder;
    public final int readTimeout;

    public TransportBackend(DataEncoder encoder, int readTimeout) {
        this.encoder = encoder;
        this.readTimeout = readTimeout;
    }

    /** One upload: where, with which API key, and the batch to encode. */
    public static final class Request {
        public final URL url;
        public final String apiKey;
        public final Object body;

        public Request(URL url, String apiKey, Object body) {
            this.url = url;
            this.apiKey = apiKey;
            this.body = body;
        }
    }

    /** The upload's outcome: HTTP status, redirect target and how long to wait before the next one. */
    public static final class Response {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public Response(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
