/*
 * A contacts repository obtained through FACTORY, a SingletonHolder whose argument type is
 * Context. It bundles the app context, the contact helpers, the preferences store and a LiveData
 * of backup file entries. The contact jobs read these fields: storage supplies the backup folder
 * to the delete jobs, and contactsStore performs the removal of all contacts. As a CoroutineScope
 * its context is the IO dispatcher, so work launched in it runs on the IO pool.
 */
package app.backup.repo;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.core.AppPreferences;
import app.core.SingletonHolder;
import app.drive.ContactsCleaner;
import app.drive.ContextHolder;
import app.drive.VcardHelper;

import com.zenvevia.restore.model.FileInfo;

import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/* compiled from: ContactsRepo.kt */
public final class ContactsRepo implements CoroutineScope {
    /**
     * FACTORY is where callers get an instance. Its holder is given Creator, which calls the
     * constructor with the supplied context.
     */
    public static final ContactsRepoFactory FACTORY = new ContactsRepoFactory();
    public final Context context;
    public ContextHolder contactsHelper;
    public ContactsCleaner contactsStore;
    public final MutableLiveData<List<FileInfo>> fileListLiveData;
    public final AppPreferences storage;
    public VcardHelper vcardHelper;

    /* compiled from: ContactsRepo.kt */
    public static final class ContactsRepoFactory extends SingletonHolder<ContactsRepo, Context> {
        public ContactsRepoFactory() {
            super(Creator.INSTANCE);
        }

        /* Reference to the ContactsRepo constructor, used to build the single instance. */
        public static final class Creator extends FunctionReferenceImpl implements Function1 {
            public static final Creator INSTANCE = new Creator();

            public Creator() {
                // Arity 1 and the descriptor name the ContactsRepo(Context) constructor, which
                // invoke below calls directly.
                super(1, ContactsRepo.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
            }

            @Override
            public final Object invoke(Object p0) {
                Context context = (Context) p0;
                // A null context fails here with an exception naming p0, before the constructor
                // runs.
                Intrinsics.checkNotNullParameter(context, "p0");
                return new ContactsRepo(context);
            }
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Only the dispatcher is returned, so every launch in this scope runs on the shared IO
        // thread pool.
        return (CoroutineContext) Dispatchers.getIO();
    }

    public ContactsRepo(Context context) {
        this.context = context;
        // Each helper comes from its own FACTORY.getInstance, called with the same context this
        // repository was built with.
        this.contactsHelper = ContextHolder.FACTORY.getInstance(context);
        this.vcardHelper = VcardHelper.FACTORY.getInstance(context);
        this.contactsStore = ContactsCleaner.FACTORY.getInstance(context);
        this.storage = AppPreferences.Companion.getInstance(context);
        this.fileListLiveData = new MutableLiveData<>();
        new MutableLiveData<>();
    }
}
