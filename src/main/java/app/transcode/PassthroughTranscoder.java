/*
 * Serves both as an identity transcoder that returns the resource it is given and as a value
 * factory that reads its value from the shared ValueProvider.
 */
package app.transcode;

import com.bumptech.glide.load.Options;
import app.provider.ValueProvider;
import com.bumptech.glide.load.engine.Resource;
import app.values.ValueDefaults;
import app.values.ValueFactory;
import app.values.ValueRegistry;

public final class PassthroughTranscoder implements ResourceTranscoder, ValueFactory {

    /**
     * Both constants are separate instances with identical behaviour, because the class holds no
     * state.
     */
    public static final PassthroughTranscoder PASSTHROUGH = new PassthroughTranscoder();
    public static final PassthroughTranscoder IDENTITY = new PassthroughTranscoder();

    @Override
    public final Resource transcode(Resource resource, Options options) {
        return resource;
    }

    @Override
    public final Object createValue() {
        // reading the field makes sure ValueRegistry is initialized first
        ValueDefaults defaults = ValueRegistry.DEFAULTS;
        // The value comes from whatever the provider currently holds, not from this instance.
        return ValueProvider.INSTANCE.get().value();
    }
}
