package app.transform;

import android.content.Context;

import java.security.MessageDigest;

import t4.k_2;

import v4.v_2;

/**
 * Changes nothing: returns the resource as given and adds nothing to the digest.
 */
public final class IdentityTransformation<T> implements k_2<T> {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation<>();

    @Override
    public final void a(MessageDigest messageDigest) {
    }

    @Override
    public final v_2<T> b(Context context, v_2<T> resource, int width, int height) {
        return resource;
    }
}
