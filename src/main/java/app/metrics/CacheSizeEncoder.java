/*
 * Firebase ObjectEncoder for a two-field cache size record: the current byte count under protobuf
 * tag 1 and the maximum under tag 2. Both descriptors are built once in the static block and
 * shared by every encode call.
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

public final class CacheSizeEncoder implements ObjectEncoder {
    public static final CacheSizeEncoder INSTANCE = new CacheSizeEncoder();
    public static final FieldDescriptor CURRENT_CACHE_SIZE_BYTES_DESCRIPTOR;
    public static final FieldDescriptor MAX_CACHE_SIZE_BYTES_DESCRIPTOR;

    static {
        HashMap map = AnnotationMaps.entry(Protobuf.class, new dc.a_2(1));
        // Tag numbers fix each field's identity on the wire; renumbering them breaks readers of
        // data already encoded.
        CURRENT_CACHE_SIZE_BYTES_DESCRIPTOR = FieldDescriptor.builder("currentCacheSizeBytes").withProperty(AtProtobuf.builder().tag(1).build()).build();
        HashMap map1 = AnnotationMaps.entry(Protobuf.class, new dc.a_2(2));
        MAX_CACHE_SIZE_BYTES_DESCRIPTOR = FieldDescriptor.builder("maxCacheSizeBytes").withProperty(AtProtobuf.builder().tag(2).build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        g6.e_2 storageMetrics = (g6.e_2) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        // The object's a value goes under tag 1 and b under tag 2, added in tag order.
        context.add(CURRENT_CACHE_SIZE_BYTES_DESCRIPTOR, storageMetrics.a);
        context.add(MAX_CACHE_SIZE_BYTES_DESCRIPTOR, storageMetrics.b);
    }
}
