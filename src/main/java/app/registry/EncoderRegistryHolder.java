/*
 * Holds a raw list of typed class and encoder pairs that the shown code only creates and stores,
 * with no lookup method of its own.
 */
package app.registry;

import java.util.ArrayList;

import com.bumptech.glide.load.Encoder;

public final class EncoderRegistryHolder {

    public final ArrayList entries = new ArrayList();

    public static final class TypedEncoderEntry<T> {

        public final Class<T> clazz;

        public final Encoder<T> encoder;

        public TypedEncoderEntry(Class<T> clazz, Encoder<T> encoder) {
            this.clazz = clazz;
            this.encoder = encoder;
        }
    }
}
