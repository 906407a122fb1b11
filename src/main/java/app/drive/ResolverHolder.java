/*
 * Wraps the ContentResolver of the Context it was built with, for code that reaches it through
 * FACTORY, whose SingletonHolder base is given the ResolverHolderConstructor reference.
 */
package app.drive;

import android.content.ContentResolver;
import android.content.Context;

import app.core.SingletonHolder;

public final class ResolverHolder {
    public final ContentResolver contentResolver;

    public ResolverHolder(Context context) {
        // Unlike the reader and writer classes, no null check is made on the returned resolver.
        this.contentResolver = context.getContentResolver();
    }

    public static final class ResolverHolderFactory extends SingletonHolder<ResolverHolder, Context> {

        public ResolverHolderFactory() {
            super(ResolverHolderConstructor.INSTANCE);

        }
    }

    public static final ResolverHolderFactory FACTORY = new ResolverHolderFactory();

}
