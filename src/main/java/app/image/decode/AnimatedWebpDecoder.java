/*
 * Decodes animated WebP images for Glide through the platform ImageDecoder and wraps the resulting
 * AnimatedImageDrawable as a Glide resource. Two ResourceDecoder adapters handle ByteBuffer input
 * and InputStream input. Each first asks the shared header parsers whether the data is
 * ANIMATED_WEBP, then turns the input into an ImageDecoder.Source and delegates to decodeSource.
 * The parser list and the array pool belong to the outer instance and are shared by both adapters.
 * The pool is passed only when sniffing stream headers.
 */
package app.image.decode;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.util.Util;
import com.bumptech.glide.util.ByteBufferUtil;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

public final class AnimatedWebpDecoder {
    /**
     * Lends byte arrays to the header parsers while they read from a stream; the ByteBuffer path
     * does not touch it.
     */
    public final com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool bitmapPool;
    public final List<ImageHeaderParser> parsers;

    /**
     * Holds the decoded animation, reports Drawable as its class and returns the same drawable
     * instance on every get.
     */
    public static final class AnimatedDrawableResource implements Resource {
        public final AnimatedImageDrawable drawable;

        public AnimatedDrawableResource(AnimatedImageDrawable animatedImageDrawable) {
            this.drawable = animatedImageDrawable;
        }

        @Override
        public final Class<Drawable> getResourceClass() {
            return Drawable.class;
        }

        @Override
        public final int getSize() {
            // Estimated as bytes per ARGB_8888 pixel (4), doubled, times intrinsic width times
            // height; e.g. a 100x50 animation gives 4 * 2 * 100 * 50 = 40000.
            return Util.getBytesPerPixel(Bitmap.Config.ARGB_8888) * 2 * this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight();
        }

        @Override
        public final void recycle() {
            // Stops playback and drops the registered animation callbacks, so nothing registered
            // on the drawable is notified after the resource is released.
            this.drawable.stop();
            this.drawable.clearAnimationCallbacks();
        }

        @Override
        public final Object get() {
            return this.drawable;
        }
    }

    public static final class ByteBufferAnimatedDecoder implements ResourceDecoder {
        public final AnimatedWebpDecoder decoder;

        public ByteBufferAnimatedDecoder(AnimatedWebpDecoder animatedWebpDecoder) {
            this.decoder = animatedWebpDecoder;
        }

        @Override
        public final boolean handles(Object o, Options options) throws IOException {
            // The cast means any input other than a ByteBuffer throws ClassCastException instead
            // of returning false.
            ByteBuffer byteBuffer = (ByteBuffer) o;
            return com.bumptech.glide.load.ImageHeaderParserUtils.getType(this.decoder.parsers, byteBuffer) == ImageHeaderParser.ImageType.ANIMATED_WEBP;
        }

        @Override
        public final Resource decode(Object o, int i, int i2, Options options) throws IOException {
            ImageDecoder.Source createSource = ImageDecoder.createSource((ByteBuffer) o);
            AnimatedWebpDecoder animatedWebpDecoder = this.decoder;
            return animatedWebpDecoder.decodeSource(createSource, i, i2, options);
        }
    }

    public static final class StreamAnimatedDecoder implements ResourceDecoder {
        public final AnimatedWebpDecoder decoder;

        public StreamAnimatedDecoder(AnimatedWebpDecoder animatedWebpDecoder) {
            this.decoder = animatedWebpDecoder;
        }

        @Override
        public final boolean handles(Object o, Options options) throws IOException {
            InputStream inputStream = (InputStream) o;
            return com.bumptech.glide.load.ImageHeaderParserUtils.getType(this.decoder.parsers, inputStream, this.decoder.bitmapPool) == ImageHeaderParser.ImageType.ANIMATED_WEBP;
        }

        @Override
        public final Resource decode(Object o, int i, int i2, Options options) throws IOException {
            // ByteBufferUtil.fromStream reads the whole stream into a buffer first, so the full
            // encoded image is held in memory before decoding starts.
            ImageDecoder.Source createSource = ImageDecoder.createSource(ByteBufferUtil.fromStream((InputStream) o));
            AnimatedWebpDecoder animatedWebpDecoder = this.decoder;
            return animatedWebpDecoder.decodeSource(createSource, i, i2, options);
        }
    }

    public AnimatedWebpDecoder(List<ImageHeaderParser> list, com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool pool) {
        this.parsers = list;
        this.bitmapPool = pool;
    }

    public final Resource<Drawable> decodeSource(ImageDecoder.Source source, int i, int i2, Options options) throws IOException {
        // The Glide header listener receives the requested width, height and options and
        // configures the decode once ImageDecoder has read the header.
        Drawable decodeDrawable = ImageDecoder.decodeDrawable(source, new com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener(i, i2, options));
        // ImageDecoder yields an AnimatedImageDrawable only for animated content. Any other
        // drawable type, such as one from a single-frame file, is rejected with an IOException
        // that names the drawable.
        if (decodeDrawable instanceof AnimatedImageDrawable) {
            return new AnimatedDrawableResource((AnimatedImageDrawable) decodeDrawable);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Received unexpected drawable type for animated webp, failing: ");
        sb.append(decodeDrawable);
        throw new IOException(sb.toString());
    }
}
