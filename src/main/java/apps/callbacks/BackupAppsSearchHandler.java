/*
 * A one-argument Kotlin function that takes a query string and shows it in the fragment's
 * localDescription text view, throwing through the Kotlin null check if the argument is null.
 */
package apps.callbacks;

import kotlin.jvm.internal.Intrinsics;

import com.zenvevia.restore.ui.apps.BackupAppsFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class BackupAppsSearchHandler
        extends Lambda
        implements Function1 {

    public final BackupAppsFragment fragment;

    public BackupAppsSearchHandler(BackupAppsFragment _receiver) {
        super(1);
        this.fragment = _receiver;
    }

    @Override
    public final Object invoke(Object obj) {
        String query = (String) obj;
        Intrinsics.checkNotNullParameter(query, "it");


        fragment.getBinder().localDescription.setText(query);

        return Unit.INSTANCE;
    }
}
