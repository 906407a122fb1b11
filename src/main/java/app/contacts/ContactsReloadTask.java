/*
 * Holds a ContactsActivity and, each time it is invoked, calls its showInterstitialAd and returns
 * Unit.
 */
package app.contacts;

import com.zenvevia.restore.ui.contacts.ContactsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContactsReloadTask extends Lambda implements Function0 {
    public final ContactsActivity activity;

    public ContactsReloadTask(ContactsActivity contactsActivity) {
        super(0);
        this.activity = contactsActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.showInterstitialAd();
        return Unit.INSTANCE;
    }

}
