/*
 * Holds the shared call-log tools for one Context: a reader, a writer, the app's preferences and a
 * LiveData of backup file lists, and acts as the coroutine scope that call-log jobs are launched
 * in. The jobs get at these tools through the repo's fields, as the delete job reads storage to
 * find the backup folder. The factory builds the repo from a Context through a reference to its
 * constructor, and every launch in this scope runs on Dispatchers.IO, so jobs report back by
 * posting to LiveData rather than setting it.
 */
package app.backup.repo;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.core.AppPreferences;
import app.core.SingletonHolder;
import app.drive.CallLogReader;
import app.drive.CallLogWriter;

import com.zenvevia.restore.model.FileInfo;

import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/* compiled from: CallLogRepo.kt */
public final class CallLogRepo implements CoroutineScope {
    /**
     * The factory hands Creator to SingletonHolder, which builds the repo through Creator from the
     * Context it is given.
     */
    public static final CallLogRepoFactory FACTORY = new CallLogRepoFactory();
    public final Context context;
    public final CallLogReader callLogReader;
    /**
     * Created with no value, so an observer gets nothing until a list is posted.
     */
    public final MutableLiveData<List<FileInfo>> callLogFiles;
    public final CallLogWriter restorer;
    public final AppPreferences storage;

    /* compiled from: CallLogRepo.kt */
    public static final class CallLogRepoFactory extends SingletonHolder<CallLogRepo, Context> {
        public CallLogRepoFactory() {
            super(Creator.INSTANCE);
        }

        /* Reference to the CallLogRepo constructor, used to build the single instance. */
        public static final class Creator extends FunctionReferenceImpl implements Function1 {
            public static final Creator INSTANCE = new Creator();

            public Creator() {
                // Arity 1 and the JVM signature of the constructor that takes a Context and
                // returns nothing.
                super(1, CallLogRepo.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
            }

            @Override
            public final Object invoke(Object p0) {
                Context context = (Context) p0;
                // A null Context fails here, before any field or factory is touched.
                Intrinsics.checkNotNullParameter(context, "p0");
                return new CallLogRepo(context);
            }
        }
    }

    /** Coroutines launched in this scope run on Dispatchers.IO. */
    @Override
    public final CoroutineContext getCoroutineContext() {
        // Work launched here stays off the main thread.
        return (CoroutineContext) Dispatchers.getIO();
    }

    /**
     * The reader and writer come from their own factories with this same context.
     */
    public CallLogRepo(Context context) {
        this.context = context;
        this.callLogReader = CallLogReader.FACTORY.getInstance(context);
        this.restorer = CallLogWriter.FACTORY.getInstance(context);
        this.storage = AppPreferences.Companion.getInstance(context);
        // The reader, writer and preferences above are all asked for with the same context.
        this.callLogFiles = new MutableLiveData<>();
    }
}
