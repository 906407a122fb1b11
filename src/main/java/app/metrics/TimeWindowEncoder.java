/*
 * Writes a time window record with two fields: startMs under protobuf tag 1 and endMs under tag 2.
 * Both descriptors are created once in the static block and shared by all encode calls.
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

public final class TimeWindowEncoder implements ObjectEncoder {
    public static final TimeWindowEncoder INSTANCE = new TimeWindowEncoder();
    public static final FieldDescriptor START_MS_DESCRIPTOR;
    public static final FieldDescriptor END_MS_DESCRIPTOR;

    static {
        HashMap map = AnnotationMaps.entry(Protobuf.class, new dc.a_2(1));
        START_MS_DESCRIPTOR = FieldDescriptor.builder("startMs").withProperty(AtProtobuf.builder().tag(1).build()).build();
        HashMap map1 = AnnotationMaps.entry(Protobuf.class, new dc.a_2(2));
        // Readers match fields by tag, so this number must stay 2 for endMs.
        END_MS_DESCRIPTOR = FieldDescriptor.builder("endMs").withProperty(AtProtobuf.builder().tag(2).build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        g6.f_2 lastMetricsState = (g6.f_2) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        // The object's a value is written as the start and b as the end, in tag order.
        context.add(START_MS_DESCRIPTOR, lastMetricsState.a);
        context.add(END_MS_DESCRIPTOR, lastMetricsState.b);
    }
}
