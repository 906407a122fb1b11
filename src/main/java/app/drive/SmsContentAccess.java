/*
 * Holds the ContentResolver taken from a Context together with the platform SMS content URI.
 * Instances are handed out by a SingletonHolder factory built on a function reference to the
 * Context constructor.
 */
package app.drive;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.Telephony;

import app.core.SingletonHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SmsContentAccess {
    public static final Factory FACTORY = new Factory();
    public final ContentResolver contentResolver;
    public final Uri smsUri;

    public SmsContentAccess(final Context context) {
        final ContentResolver contentResolver = context.getContentResolver();
        // Throws a NullPointerException at construction if the context returns no resolver, rather
        // than failing later on first use.
        Intrinsics.checkNotNullExpressionValue(contentResolver, "context.contentResolver");
        this.contentResolver = contentResolver;
        // Fixed to the platform Telephony SMS table; the value is not read from the context.
        this.smsUri = Telephony.Sms.CONTENT_URI;
    }

    public static final class Factory extends SingletonHolder<SmsContentAccess, Context>
    {
        public Factory() {
            super(SmsContentAccessConstructor.INSTANCE);
        }
    }

    public static final class SmsContentAccessConstructor extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
        public static final SmsContentAccessConstructor INSTANCE;

        static {
            INSTANCE = new SmsContentAccessConstructor();
        }

        @Override
        public final Object invoke(final Object o) {
            final Context context = (Context) o;
            Intrinsics.checkNotNullParameter(context, "p0");
            return new SmsContentAccess(context);
        }

        public SmsContentAccessConstructor() {
            super(1, SmsContentAccess.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
        }
    }
}
