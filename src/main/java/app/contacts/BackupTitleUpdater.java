/*
 * A one-argument Kotlin function. It takes a String, writes it into the local description view of
 * the fragment's binding, and returns Unit.
 */
package app.contacts;

import com.zenvevia.restore.ui.contacts.BackupContactsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackupTitleUpdater extends Lambda implements Function1 {
    public final BackupContactsFragment fragment;

    public BackupTitleUpdater(BackupContactsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-String argument fails here with ClassCastException. A null argument passes the
        // cast, but checkNotNullParameter then throws.
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        this.fragment.getBinding().localDescriptionView.setText(str);
        return Unit.INSTANCE;
    }

}
