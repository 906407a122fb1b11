/*
 * Holds what call-log access needs: the CallLog.Calls content URI and the Context's
 * ContentResolver, both fixed at construction. Instances are obtained through FACTORY, whose base
 * is given the CallLogReaderConstructor reference.
 */
package app.drive;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.CallLog;

import app.core.SingletonHolder;

import kotlin.jvm.internal.Intrinsics;

public final class CallLogReader {

    public final Uri callLogUri;
    public final ContentResolver contentResolver;

    public CallLogReader(Context context) {
        Uri uri = CallLog.Calls.CONTENT_URI;
        this.callLogUri = uri;
        ContentResolver resolver = context.getContentResolver();
        // Throws NullPointerException if the Context returns no resolver, so a built reader always
        // holds one.
        Intrinsics.checkNotNullExpressionValue(resolver, "context.contentResolver");
        this.contentResolver = resolver;
    }


    public static final class CallLogReaderFactory extends SingletonHolder<CallLogReader, Context> {

        public CallLogReaderFactory() {
            super(CallLogReaderConstructor.INSTANCE);

        }
    }

    public static final CallLogReaderFactory FACTORY = new CallLogReaderFactory();
}
