/*
 * Turns a bitmap resource into a byte-array resource by JPEG-compressing the bitmap at quality 100
 * into an in-memory stream.
 */
package app.transcode;

import android.graphics.Bitmap;

import app.bytes.ByteArrayResource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import java.io.ByteArrayOutputStream;

public final class BitmapJpegTranscoder implements ResourceTranscoder<Bitmap, byte[]> {

    public final Bitmap.CompressFormat format;
    public final int quality;

    public BitmapJpegTranscoder() {
        this.format = Bitmap.CompressFormat.JPEG;
        this.quality = 100;
    }

    @Override
    public final Resource<byte[]> transcode(Resource<Bitmap> resource, Options options) {
        Bitmap bitmap = resource.get();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The bitmap is compressed completely before the source resource is recycled, so the
        // returned bytes no longer depend on the bitmap.
        bitmap.compress(this.format, this.quality, byteArrayOutputStream);
        resource.recycle();
        return new ByteArrayResource(byteArrayOutputStream.toByteArray());
    }
}
