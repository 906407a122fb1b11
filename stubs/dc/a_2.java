package dc;

import com.google.firebase.encoders.proto.Protobuf;

import java.lang.annotation.Annotation;

/**
 * Stand-in for firebase-encoders-proto's private Protobuf annotation value (AtProtobuf's impl):
 * a field tag with the default int encoding.
 */
public final class a_2 implements Protobuf {
    private final int tag;

    public a_2(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public IntEncoding intEncoding() {
        return IntEncoding.DEFAULT;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return Protobuf.class;
    }
}
