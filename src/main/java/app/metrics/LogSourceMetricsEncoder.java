/*
 * Writes a per-log-source record with two fields: logSource under protobuf tag 1 and
 * logEventDropped under tag 2. The descriptors are built once in the static block. encode adds the
 * object's a and b values in tag order.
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

public final class LogSourceMetricsEncoder implements ObjectEncoder {
    public static final LogSourceMetricsEncoder INSTANCE = new LogSourceMetricsEncoder();
    public static final FieldDescriptor LOG_SOURCE_DESCRIPTOR;
    public static final FieldDescriptor LOG_EVENT_DROPPED_DESCRIPTOR;

    static {
        HashMap map = AnnotationMaps.entry(Protobuf.class, new dc.a_2(1));
        LOG_SOURCE_DESCRIPTOR = FieldDescriptor.builder("logSource").withProperty(AtProtobuf.builder().tag(1).build()).build();
        HashMap map1 = AnnotationMaps.entry(Protobuf.class, new dc.a_2(2));
        // Changing this tag number changes the field's identity for any decoder of the record.
        LOG_EVENT_DROPPED_DESCRIPTOR = FieldDescriptor.builder("logEventDropped").withProperty(AtProtobuf.builder().tag(2).build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        g6.d_2 eventBatch = (g6.d_2) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        context.add(LOG_SOURCE_DESCRIPTOR, eventBatch.a);
        context.add(LOG_EVENT_DROPPED_DESCRIPTOR, eventBatch.b);
    }
}
