/*
 * Turns one restored contact into rows of the phone's contacts provider. insertContact builds a
 * list of insert operations: a raw contact first, then data rows that point back to it. It sends
 * them all in a single applyBatch call. FACTORY is a SingletonHolder fed with Creator, and
 * Creator's invoke calls the constructor with the Context it is given.
 */
package app.drive;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.ContactsContract;

import app.core.SingletonHolder;

import com.zenvevia.restore.model.Contact;
import com.zenvevia.restore.model.ContactEmail;
import com.zenvevia.restore.model.ContactPhone;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Writes restored contacts into the phone's contacts. FACTORY keeps one instance per process.
 */
public final class VcardHelper {
    public static final Companion FACTORY = new Companion();
    public final ContentResolver resolver;

    /**
     * Only the ContentResolver is kept from the context, and every insert reuses it.
     */
    public VcardHelper(Context context) {
        this.resolver = context.getContentResolver();
    }

    /**
     * Inserts one raw contact (no account) with its name, each phone number and each e-mail as
     * data rows, in one batch. Failures of the batch are thrown to the caller.
     */
    public final void insertContact(Contact contact) throws Exception {
        // A null contact throws here, before any operation is built.
        Intrinsics.checkNotNullParameter(contact, "contact");
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        // A null account type and name make this a local raw contact that is not tied to any sync
        // account.
        operations.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null).build());
        // Every data row refers back to the raw contact inserted first (index 0 of the batch).
        operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, contact.getName()).build());
        // An empty number list adds no phone rows. A contact with two numbers and one e-mail gives
        // five operations: the raw contact, the name, two phones and one e-mail.
        for (ContactPhone phone : contact.getNumbers()) {
            operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phone.getNumber())
                    .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, phone.getType()).build());
        }
        for (ContactEmail email : contact.getEmails()) {
            operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Email.ADDRESS, email.getAddress())
                    .withValue(ContactsContract.CommonDataKinds.Email.TYPE, email.getType()).build());
        }
        // Nothing reaches the provider until this call. The contacts authority sends the whole
        // list to the contacts provider at once.
        this.resolver.applyBatch(ContactsContract.AUTHORITY, operations);
    }

    /**
     * Passes Creator.INSTANCE to SingletonHolder, which builds the instance from the Context
     * argument.
     */
    public static final class Companion extends SingletonHolder<VcardHelper, Context> {
        public Companion() {
            super(Creator.INSTANCE);
        }
    }

    /* Reference to the VcardHelper constructor, used by the singleton holder. */
    public static final class Creator extends FunctionReferenceImpl implements Function1 {
        public static final Creator INSTANCE = new Creator();

        public Creator() {
            // Arity 1 and the constructor's JVM signature describe a reference to
            // VcardHelper(Context).
            super(1, VcardHelper.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
        }

        @Override
        public final Object invoke(Object p0) {
            // p0 must be a Context, and any other type throws ClassCastException.
            return new VcardHelper((Context) p0);
        }
    }
}
