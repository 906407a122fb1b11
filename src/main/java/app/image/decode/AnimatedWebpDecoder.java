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

import o5.l_2;
import o5.a_2;

import t4.g_2;
import t4.i_2;

import v4.v_2;

/**
 * Decodes animated WebP into an AnimatedImageDrawable through ImageDecoder. It accepts ByteBuffer
 * and InputStream sources, both checked against the shared header parsers.
 */
public final class AnimatedWebpDecoder {
    public final w4.b_2 bitmapPool;
    public final List<ImageHeaderParser> parsers;

    public static final class AnimatedDrawableResource implements v_2 {
        public final AnimatedImageDrawable drawable;

        public AnimatedDrawableResource(AnimatedImageDrawable animatedImageDrawable) {
            this.drawable = animatedImageDrawable;
        }

        @Override
        public final Class<Drawable> c() {
            return Drawable.class;
        }

        @Override
        public final int b() {
            // Size estimate is the per-pixel value times 2 times width times height. With a
            // per-pixel value of 4, a 100x50 drawable counts as 4*2*100*50 = 40000.
            return l_2.d(Bitmap.Config.ARGB_8888) * 2 * this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight();
        }

        @Override
        public final void d() {
            // Release stops the animation and drops its callbacks, so a released drawable does not
            // keep running or holding listeners.
            this.drawable.stop();
            this.drawable.clearAnimationCallbacks();
        }

        @Override
        public final Object get() {
            return this.drawable;
        }
    }

    public static final class ByteBufferAnimatedDecoder implements i_2 {
        public final AnimatedWebpDecoder decoder;

        public ByteBufferAnimatedDecoder(AnimatedWebpDecoder animatedWebpDecoder) {
            this.decoder = animatedWebpDecoder;
        }

        @Override
        public final boolean a(Object o, g_2 options) throws IOException {
            ByteBuffer byteBuffer = (ByteBuffer) o;
            // Accepts only buffers whose header parses as ANIMATED_WEBP. Every other type, static
            // WebP included, returns false.
            return com.bumptech.glide.load.c_2.d(this.decoder.parsers, byteBuffer) == ImageHeaderParser.ImageType.ANIMATED_WEBP;
        }

        @Override
        public final v_2 b(Object o, int i, int i2, g_2 options) throws IOException {
            ImageDecoder.Source createSource = ImageDecoder.createSource((ByteBuffer) o);
            AnimatedWebpDecoder animatedWebpDecoder = this.decoder;
            return animatedWebpDecoder.decodeSource(createSource, i, i2, options);
        }
    }

    public static final class StreamAnimatedDecoder implements i_2 {
        public final AnimatedWebpDecoder decoder;

        public StreamAnimatedDecoder(AnimatedWebpDecoder animatedWebpDecoder) {
            this.decoder = animatedWebpDecoder;
        }

        @Override
        public final boolean a(Object o, g_2 options) throws IOException {
            InputStream inputStream = (InputStream) o;
            // Same rule as the buffer check, but the stream header is read with the bitmap pool
            // available.
            return com.bumptech.glide.load.c_2.c(this.decoder.parsers, inputStream, this.decoder.bitmapPool) == ImageHeaderParser.ImageType.ANIMATED_WEBP;
        }

        @Override
        public final v_2 b(Object o, int i, int i2, g_2 options) throws IOException {
            ImageDecoder.Source createSource = ImageDecoder.createSource(a_2.b((InputStream) o));
            AnimatedWebpDecoder animatedWebpDecoder = this.decoder;
            return animatedWebpDecoder.decodeSource(createSource, i, i2, options);
        }
    }

    public AnimatedWebpDecoder(List<ImageHeaderParser> list, w4.b_2 pool) {
        this.parsers = list;
        this.bitmapPool = pool;
    }

    public final v_2<Drawable> decodeSource(ImageDecoder.Source source, int i, int i2, g_2 options) throws IOException {
        Drawable decodeDrawable = ImageDecoder.decodeDrawable(source, new b5.a_2(i, i2, options));
        // Anything other than an AnimatedImageDrawable fails with IOException. A single-frame
        // result such as a BitmapDrawable is never returned as a static image.
        if (decodeDrawable instanceof AnimatedImageDrawable) {
            return new AnimatedDrawableResource((AnimatedImageDrawable) decodeDrawable);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Received unexpected drawable type for animated webp, failing: ");
        sb.append(decodeDrawable);
        throw new IOException(sb.toString());
    }
}
