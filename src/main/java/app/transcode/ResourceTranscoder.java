package app.transcode;

import app.options.TranscodeOptions;
import app.resource.ResourceHolder;

/**
 * Converts a held resource of type Z into a held resource of type R.
 */
public interface ResourceTranscoder<Z, R> {
    ResourceHolder<R> transcode(ResourceHolder<Z> resource, TranscodeOptions options);
}
