/*
 * Encodes one field, storageMetrics, as protobuf tag 1, taken from the object's a value. The
 * descriptor is built once in the static block and reused on every call.
 */
package app.metrics;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import helpers.AnnotationMaps;

import java.io.IOException;
import java.util.HashMap;

public final class StorageMetricsEncoder implements ObjectEncoder {
    public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();
    public static final FieldDescriptor STORAGE_METRICS_DESCRIPTOR;

    static {
        HashMap map = AnnotationMaps.entry(Protobuf.class, new dc.a_2(1));
        STORAGE_METRICS_DESCRIPTOR = FieldDescriptor.builder("storageMetrics").withProperty(AtProtobuf.builder().tag(1).build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Throws ClassCastException if the encoder is handed any other type.
        g6.b_2 storageInfo = (g6.b_2) obj;
        ((ObjectEncoderContext) obj2).add(STORAGE_METRICS_DESCRIPTOR, storageInfo.a);
    }
}
