/*
 * Glide transformation that returns the given resource untouched at any width and height and adds
 * nothing to the disk cache key; INSTANCE is one shared raw-typed copy.
 */
package app.transform;

import android.content.Context;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

public final class IdentityTransformation<T> implements Transformation<T> {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation<>();

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override
    public final Resource<T> transform(Context context, Resource<T> resource, int width, int height) {
        return resource;
    }
}
