/*
 * Wipes the device's raw contacts through the contacts provider in one batch. FACTORY hands the
 * ContactsCleanerCtor constructor reference to a SingletonHolder keyed by Context.
 */
package app.drive;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.content.OperationApplicationException;
import android.net.Uri;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.util.Log;

import app.core.SingletonHolder;

import java.util.ArrayList;

public final class ContactsCleaner {
   public static final Companion FACTORY = new Companion();
   /**
    * Taken from the Context at construction; every delete goes through it.
    */
   public final ContentResolver resolver;

   public ContactsCleaner(Context context) {
      ContentResolver contentResolver = context.getContentResolver();
      this.resolver = contentResolver;
   }

   // Deletes every raw contact, once as a normal caller and once as a sync adapter.
   public final void deleteAllContacts() {
      // A plain delete only flags raw contacts as deleted for sync; the sync-adapter delete that
      // follows removes the flagged rows from the provider.
      Uri syncAdapterUri = ContactsContract.RawContacts.CONTENT_URI.buildUpon().appendQueryParameter("caller_is_syncadapter", "true").build();
      ArrayList<ContentProviderOperation> operations = new ArrayList<>();
      // Row ids are non-negative, so "_id > -1" selects every raw contact.
      operations.add(ContentProviderOperation.newDelete(ContactsContract.RawContacts.CONTENT_URI).withSelection("_id>? ", new String[]{"-1"}).build());
      operations.add(ContentProviderOperation.newDelete(syncAdapterUri).withSelection("_id>? ", new String[]{"-1"}).build());

      try {
         // Both deletes run as one batch on the contacts authority; failures are logged, not
         // thrown, so the caller gets no signal.
         this.resolver.applyBatch("com.android.contacts", operations);
      } catch (RemoteException e) {
         Log.d("ContactsActivity", "RemoteException --> " + e);
         e.printStackTrace();
      } catch (OperationApplicationException e) {
         Log.d("ContactsActivity", "OperationApplicationException --> " + e);
         e.printStackTrace();
      }

   }

   public static final class Companion extends SingletonHolder<ContactsCleaner, Context> {
      public Companion() {
         super(ContactsCleanerCtor.INSTANCE);
      }
   }
}
