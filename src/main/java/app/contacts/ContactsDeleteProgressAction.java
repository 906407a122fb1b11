/*
 * A no-argument Kotlin function. It shows a progress dialog with the deleting_contacts text, keeps
 * that dialog in the activity's progressDialog field, and then observes the view model's
 * checkStatus LiveData with an ObserverDispatcher. The activity is the lifecycle owner, so the
 * observer is removed when the activity is destroyed.
 */
package app.contacts;

import backup.restore.contacts.sms.R;

import app.core.BackupUtils;
import app.listeners.ObserverDispatcher;
import app.viewmodel.FileCopyViewModel;

import com.zenvevia.restore.ui.contacts.ContactsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContactsDeleteProgressAction extends Lambda implements Function0 {
    public final ContactsActivity activity;

    public ContactsDeleteProgressAction(ContactsActivity contactsActivity) {
        super(0);
        this.activity = contactsActivity;
    }

    @Override
    public final Object invoke() {
        ContactsActivity contactsActivity = this.activity;
        String string = contactsActivity.getString(R.string.deleting_contacts);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.deleting_contacts)");
        // The dialog is created and stored before the view model is looked up.
        contactsActivity.progressDialog = BackupUtils.showProgressDialog(contactsActivity, string);
        FileCopyViewModel fileCopyViewModel = contactsActivity.viewModel7;
        if (fileCopyViewModel != null) {
            // This is skipped when viewModel7 is null; invoke still returns Unit.
            fileCopyViewModel.checkStatus().observe(contactsActivity, new ObserverDispatcher(contactsActivity, 6));
        }
        return Unit.INSTANCE;
    }

}
