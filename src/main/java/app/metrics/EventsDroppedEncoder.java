/*
 * Writes a dropped-events record with two fields: the count under protobuf tag 1 and the reason
 * under tag 3. The static block builds both descriptors once. encode casts its arguments and adds
 * the object's a and b values in that order.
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

public final class EventsDroppedEncoder implements ObjectEncoder {
    public static final EventsDroppedEncoder INSTANCE = new EventsDroppedEncoder();
    public static final FieldDescriptor EVENTS_DROPPED_COUNT_DESCRIPTOR;
    public static final FieldDescriptor REASON_DESCRIPTOR;

    static {
        HashMap map = AnnotationMaps.entry(Protobuf.class, new dc.a_2(1));
        EVENTS_DROPPED_COUNT_DESCRIPTOR = FieldDescriptor.builder("eventsDroppedCount").withProperty(AtProtobuf.builder().tag(1).build()).build();
        HashMap map1 = AnnotationMaps.entry(Protobuf.class, new dc.a_2(3));
        // Tag 3 skips 2. The number must match what readers of the record expect, not the field's
        // position in this class.
        REASON_DESCRIPTOR = FieldDescriptor.builder("reason").withProperty(AtProtobuf.builder().tag(3).build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        g6.c_2 logEvent = (g6.c_2) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        // The casts above throw ClassCastException if this encoder is registered for a different
        // type.
        context.add(EVENTS_DROPPED_COUNT_DESCRIPTOR, logEvent.a);
        context.add(REASON_DESCRIPTOR, logEvent.b);
    }
}
