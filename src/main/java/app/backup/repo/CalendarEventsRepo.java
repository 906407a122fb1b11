/*
 * A calendar repository obtained through FACTORY, a SingletonHolder whose argument type is
 * Context. It bundles the app context, the calendar event reader, writer and deleter helpers, the
 * preferences store and a LiveData of backup file entries. Jobs such as CalendarDeleteBackupsJob
 * read storage to find the backup folder. As a CoroutineScope its context is the IO dispatcher, so
 * work launched in it runs on the IO pool.
 */
package app.backup.repo;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.core.AppPreferences;
import app.core.SingletonHolder;
import app.drive.CalendarEventDeleter;
import app.drive.CalendarEventReader;
import app.drive.CalendarEventWriter;

import com.zenvevia.restore.model.FileInfo;

import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/* compiled from: CalenderEventsRepo.kt */
public final class CalendarEventsRepo implements CoroutineScope {
    /**
     * FACTORY is where callers get an instance. Its holder is given Creator, which calls the
     * constructor with the supplied context.
     */
    public static final CalendarEventsRepoFactory FACTORY = new CalendarEventsRepoFactory();
    public final Context context;
    public CalendarEventReader calendarHelper;
    public CalendarEventDeleter eventsStore;
    public final MutableLiveData<List<FileInfo>> fileListLiveData;
    public CalendarEventWriter eventsHelper;
    public final AppPreferences storage;

    /* compiled from: CalenderEventsRepo.kt */
    public static final class CalendarEventsRepoFactory extends SingletonHolder<CalendarEventsRepo, Context> {
        public CalendarEventsRepoFactory() {
            super(Creator.INSTANCE);
        }

        /* Reference to the CalendarEventsRepo constructor, used to build the single instance. */
        public static final class Creator extends FunctionReferenceImpl implements Function1 {
            public static final Creator INSTANCE = new Creator();

            public Creator() {
                // Arity 1 and the descriptor name the CalendarEventsRepo(Context) constructor,
                // which invoke below calls directly.
                super(1, CalendarEventsRepo.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
            }

            @Override
            public final Object invoke(Object p0) {
                Context context = (Context) p0;
                // A null context fails here with an exception naming p0, before the constructor
                // runs.
                Intrinsics.checkNotNullParameter(context, "p0");
                return new CalendarEventsRepo(context);
            }
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Only the dispatcher is returned, so every launch in this scope runs on the shared IO
        // thread pool.
        return (CoroutineContext) Dispatchers.getIO();
    }

    public CalendarEventsRepo(Context context) {
        this.context = context;
        // Each helper comes from its own FACTORY.getInstance, called with the same context this
        // repository was built with.
        this.calendarHelper = CalendarEventReader.FACTORY.getInstance(context);
        this.eventsHelper = CalendarEventWriter.FACTORY.getInstance(context);
        this.eventsStore = CalendarEventDeleter.FACTORY.getInstance(context);
        this.storage = AppPreferences.Companion.getInstance(context);
        this.fileListLiveData = new MutableLiveData<>();
    }
}
