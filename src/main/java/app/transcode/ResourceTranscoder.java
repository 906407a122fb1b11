/*
 * Extends Glide's transcoder interface and redeclares its single transcode method with the same
 * signature.
 */
package app.transcode;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public interface ResourceTranscoder<Z, R> extends com.bumptech.glide.load.resource.transcode.ResourceTranscoder<Z, R> {
    Resource<R> transcode(Resource<Z> resource, Options options);
}
