/*
 * Holds the font-loading state for an animation drawable: a pair object, two maps, the default
 * .ttf extension and the asset manager of the view the drawable is attached to. When the callback
 * is not a View, it logs a warning and leaves assets null, so code reading assets must allow for
 * null.
 */
package image.asset;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.cache.Pair;

import java.util.HashMap;

import com.airbnb.lottie.utils.Logger;

public final class FontAssets {
    public final Pair textLayers;
    public final HashMap fontFamilies;
    public final HashMap fontCache;
    public final AssetManager assets;
    public String fontExtension;

    public FontAssets(Drawable.Callback callback) {
        textLayers = new Pair();
        fontFamilies = new HashMap<>();
        fontCache = new HashMap<>();
        fontExtension = ".ttf";
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            assets = null;
            return;
        }
        assets = ((View) callback).getContext().getAssets();
    }
}
