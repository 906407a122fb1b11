/*
 * Holds the image-asset state for an animation drawable: the image folder, a delegate, the map
 * from asset id to image asset, and the context of the host view. updateBitmap stores a bitmap on
 * the asset with a given id under a lock shared by all instances.
 */
package image.asset;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.ImageAssetDelegate;

import java.util.HashMap;
import java.util.Map;

import com.airbnb.lottie.utils.Logger;

public final class ImageAssets {
    public static final Object bitmapLock = new Object();
    public final String imageFolder;
    public ImageAssetDelegate delegate;
    public final Map<String, LottieImageAsset> imageAssetMap;
    public final Context context;

    public ImageAssets(Drawable.Callback callback, String imageFolder, ImageAssetDelegate delegate, Map<String, LottieImageAsset> imageAssetMap) {
        String actualImageFolder = imageFolder;
        // Makes the folder end in a slash: images becomes images/, while images/ and an empty or
        // null folder stay as they are.
        if (!TextUtils.isEmpty(actualImageFolder) && actualImageFolder.charAt(actualImageFolder.length() - 1) != '/') {
            actualImageFolder = actualImageFolder + '/';
        }
        this.imageFolder = actualImageFolder;
        // Without a View host, the given map and delegate are dropped: the map is replaced by an
        // empty one, and delegate and context stay null.
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            this.imageAssetMap = new HashMap();
            context = null;
            return;
        }
        context = ((View) callback).getContext();
        this.imageAssetMap = imageAssetMap;
        this.delegate = delegate;
    }

    /**
     * Returns the same bitmap it was given. The id must be in the map, or get returns null and the
     * call throws.
     */
    public final Bitmap updateBitmap(String id, Bitmap bitmap) {
        // The lock is static, so updates from all instances are serialized against each other.
        synchronized (ImageAssets.bitmapLock) {
            imageAssetMap.get(id).setBitmap(bitmap);
            return bitmap;
        }
    }
}
