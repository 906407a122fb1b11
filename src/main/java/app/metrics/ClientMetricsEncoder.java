/*
 * Encodes a single field, clientMetrics, whose value comes from calling a() on the object. The
 * descriptor comes from FieldDescriptor.of, so it has a name but no protobuf tag property.
 */
package app.metrics;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import app.metrics.o_2;

import java.io.IOException;

public final class ClientMetricsEncoder implements ObjectEncoder {
    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();
    public static final FieldDescriptor CLIENT_METRICS_DESCRIPTOR = FieldDescriptor.of("clientMetrics");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ((ObjectEncoderContext) obj2).add(CLIENT_METRICS_DESCRIPTOR, ((o_2) obj).a());
    }
}
