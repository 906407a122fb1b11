/*
 * Holds the shared SMS tools for one Context: access to the SMS content, a deleter, a contact-name
 * lookup, a wake-lock holder, the app's preferences and a LiveData of backup file lists. It is
 * also the coroutine scope the SMS jobs run in, on Dispatchers.IO. The factory builds it from a
 * Context through a reference to its constructor. loadSms is the entry shown here: it hands the
 * read to a job launched in this scope and returns at once with a LiveData that the job fills
 * later, so callers observe results rather than wait for them.
 */
package app.backup.repo;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.core.AppPreferences;
import app.core.SingletonHolder;
import app.core.WakeLockHolder;
import app.drive.ContactNameProvider;
import app.drive.SmsContentAccess;
import app.drive.SmsDeleter;

import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.model.ProgressUpdate;
import com.zenvevia.restore.model.Sms;

import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/* compiled from: SmsRepo.kt */
public final class SmsRepo implements CoroutineScope {
    /**
     * The factory hands Creator to SingletonHolder, which builds the repo through Creator from the
     * Context it is given.
     */
    public static final SmsRepoFactory FACTORY = new SmsRepoFactory();
    public final Context context;
    public final ContactNameProvider contactNameProvider;
    public final MutableLiveData<List<FileInfo>> fileListLiveData;
    public final SmsContentAccess smsContentAccess;
    public final SmsDeleter smsDeleter;
    public final AppPreferences storage;
    public final WakeLockHolder wakeLockHolder;

    /* compiled from: SmsRepo.kt */
    public static final class SmsRepoFactory extends SingletonHolder<SmsRepo, Context> {
        public SmsRepoFactory() {
            super(Creator.INSTANCE);
        }

        /* Reference to the SmsRepo constructor, used to build the single instance. */
        public static final class Creator extends FunctionReferenceImpl implements Function1 {
            public static final Creator INSTANCE = new Creator();

            public Creator() {
                // Arity 1 and the JVM signature of the constructor that takes a Context and
                // returns nothing.
                super(1, SmsRepo.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
            }

            @Override
            public final Object invoke(Object p0) {
                Context context = (Context) p0;
                // A null Context fails here, before any tool is fetched.
                Intrinsics.checkNotNullParameter(context, "p0");
                return new SmsRepo(context);
            }
        }
    }

    /** Coroutines launched in this scope run on Dispatchers.IO. */
    @Override
    public final CoroutineContext getCoroutineContext() {
        // Jobs run off the main thread, so they must post their results to LiveData rather than
        // set them.
        return (CoroutineContext) Dispatchers.getIO();
    }

    public SmsRepo(Context context) {
        this.context = context;
        this.smsContentAccess = SmsContentAccess.FACTORY.getInstance(context);
        this.smsDeleter = SmsDeleter.FACTORY.getInstance(context);
        this.contactNameProvider = ContactNameProvider.FACTORY.getInstance(context);
        // This one is reached through WakeLockHolder.Factory, not a FACTORY field like the other
        // tools.
        this.wakeLockHolder = WakeLockHolder.Factory.getInstance(context);
        this.storage = AppPreferences.Companion.getInstance(context);
        // Starts with no value, so an observer sees nothing until a list is posted.
        this.fileListLiveData = new MutableLiveData<>();
    }

    /**
     * Reads the phone's messages, all of them or only those whose address is in selection, and
     * posts them to the returned LiveData; progress goes to progressLiveData.
     */
    public final MutableLiveData<List<Sms>> loadSms(MutableLiveData<ProgressUpdate> progressLiveData, List<?> selection) {
        // A new LiveData for each call, so two loads never share results; it has no value until
        // the job posts the messages.
        MutableLiveData<List<Sms>> result = new MutableLiveData<>();
        // EmptyCoroutineContext adds nothing to the scope's IO context, and CoroutineStart.DEFAULT
        // schedules the job at once, so the read may still be running when the caller receives the
        // LiveData.
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SmsReadJob(this, selection, progressLiveData, result, null));
        return result;
    }
}
