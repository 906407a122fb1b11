/*
 * Coroutine body that reads every contact from the device contacts provider, attaches their phone
 * numbers and, unless told to skip them, their email addresses, then posts the list. Three queries
 * run in order: contacts first build an id-to-Contact map, then the phone and email rows are
 * joined onto those objects through that map by contact_id. The list and map hold the same Contact
 * objects, so additions through the map show up in the posted list. Rows that fail to read are
 * skipped, but a failing query propagates and nothing is posted.
 */
package app.backup.repo;

import android.database.Cursor;
import android.provider.ContactsContract;

import com.zenvevia.restore.model.Contact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.drive.ContextHolder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

@DebugMetadata(c = "com.zenvevia.restore.repo.ContactsRepo$getContacts$1", f = "ContactsRepo.kt", l = {}, m = "invokeSuspend")
public final class GetContactsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    // Receives the finished list; an empty list if the contacts query returned null.
    public final MutableLiveData<List<Contact>> $result;
    // When true, the email query is never run.
    public final boolean $skipEmails;
    public final ContactsRepo this$0;

    public GetContactsTask(ContactsRepo contactsRepo, boolean skipEmails, MutableLiveData<List<Contact>> result, Continuation<? super GetContactsTask> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = contactsRepo;
        this.$skipEmails = skipEmails;
        this.$result = result;
    }

    @Override
    public final Object invoke(Object scope, Object obj) {
        return ((GetContactsTask) (Continuation) create(scope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new GetContactsTask(this.this$0, this.$skipEmails, this.$result, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ContextHolder helper = this.this$0.contactsHelper;
        boolean skipEmails = this.$skipEmails;
        // Only id and display name are fetched; numbers and emails come from separate tables.
        String[] contactColumns = {"_id", "display_name"};
        ArrayList<Contact> contacts = new ArrayList<>();
        // No selection or sort order, so every contact is returned in provider order.
        Cursor cursor = helper.context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, contactColumns, null, null, null);
        // A null cursor skips all three queries, so the empty list is posted.
        if (cursor != null) {
            // Sized to the row count so filling it never needs a resize.
            HashMap<String, Contact> contactsById = new HashMap<>(cursor.getCount());
            if (cursor.moveToFirst()) {
                // getColumnIndex gives -1 for an absent column, making each getString throw and
                // every row be skipped.
                int idIndex = cursor.getColumnIndex("_id");
                int nameIndex = cursor.getColumnIndex("display_name");
                do {
                    try {
                        String contactId = cursor.getString(idIndex);
                        String contactDisplayName = cursor.getString(nameIndex);
                        // A null id or name throws here, so that contact is left out of both the
                        // map and the list.
                        Intrinsics.checkNotNullExpressionValue(contactId, "contactId");
                        Intrinsics.checkNotNullExpressionValue(contactDisplayName, "contactDisplayName");
                        Contact contact = new Contact(contactId, contactDisplayName);
                        // A repeated id replaces the earlier map entry while both stay in the
                        // list; later numbers and emails attach only to the newer object.
                        contactsById.put(contactId, contact);
                        contacts.add(contact);
                    } catch (Exception e) {
                        // rows that cannot be read are skipped
                    }
                } while (cursor.moveToNext());
            }
            // Closed before the next query so only one cursor is open at a time.
            cursor.close();

            // attach phone numbers to the contacts read above
            String[] phoneColumns = {"data1", "data2", "contact_id"};
            Cursor phoneCursor = helper.context.getContentResolver()
                    .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, phoneColumns, null, null, null);
            // moveToFirst returns false for an empty result, which skips the loop entirely.
            if (phoneCursor != null && phoneCursor.moveToFirst()) {
                int numberIndex = phoneCursor.getColumnIndex("data1");
                int typeIndex = phoneCursor.getColumnIndex("data2");
                int contactIdIndex = phoneCursor.getColumnIndex("contact_id");
                // moveToNext sits outside the try, so a bad row still advances the cursor and
                // cannot loop forever.
                while (!phoneCursor.isAfterLast()) {
                    try {
                        String number = phoneCursor.getString(numberIndex);
                        // Numbers whose contact_id was skipped above find no entry and are
                        // dropped.
                        Contact contact = contactsById.get(phoneCursor.getString(contactIdIndex));
                        // data2 holds the provider's phone type code, passed through unchanged.
                        int type = phoneCursor.getInt(typeIndex);
                        if (contact != null) {
                            Intrinsics.checkNotNullExpressionValue(number, "number");
                            contact.addNumber(number, type);
                        }
                    } catch (Exception e) {
                        // rows that cannot be read are skipped
                    }
                    phoneCursor.moveToNext();
                }
            }
            // Closed even when it was empty, since moveToFirst failing does not close it.
            if (phoneCursor != null) {
                phoneCursor.close();
            }

            // Emails are only joined when requested, saving a full query otherwise.
            if (!skipEmails) {
                String[] emailColumns = {"data1", "data2", "contact_id"};
                Cursor emailCursor = helper.context.getContentResolver()
                        .query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, emailColumns, null, null, null);
                if (emailCursor != null && emailCursor.moveToFirst()) {
                    int addressIndex = emailCursor.getColumnIndex("data1");
                    int typeIndex = emailCursor.getColumnIndex("data2");
                    int contactIdIndex = emailCursor.getColumnIndex("contact_id");
                    // As with phones, advancing outside the try keeps a failing row from stalling
                    // the loop.
                    while (!emailCursor.isAfterLast()) {
                        try {
                            String address = emailCursor.getString(addressIndex);
                            String contactId = emailCursor.getString(contactIdIndex);
                            int type = emailCursor.getInt(typeIndex);
                            Contact contact = contactsById.get(contactId);
                            if (contact != null) {
                                Intrinsics.checkNotNullExpressionValue(address, "address");
                                contact.addEmail(address, type);
                            }
                        } catch (Exception e) {
                            // rows that cannot be read are skipped
                        }
                        emailCursor.moveToNext();
                    }
                }
                // Closed separately because an empty cursor skipped the loop above.
                if (emailCursor != null) {
                    emailCursor.close();
                }
            }
        }
        // Posted once at the end, after all joins, so observers never see partly filled contacts.
        this.$result.postValue(contacts);
        return Unit.INSTANCE;
    }
}
