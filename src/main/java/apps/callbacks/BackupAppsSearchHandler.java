package apps.callbacks;

import checks.Intrinsics;

import com.zenvevia.restore.ui.apps.BackupAppsFragment;

import functions.Function1;

import lambdas.FunctionBase;

import units.Unit;

/**
 * One-argument callback that copies a query into the search field.
 */
public final class BackupAppsSearchHandler
        extends FunctionBase
        implements Function1 {

    public final BackupAppsFragment fragment;

    public BackupAppsSearchHandler(BackupAppsFragment _receiver) {
        super(1);
        this.fragment = _receiver;
    }

    @Override
    public final Object invoke(Object obj) {
        String query = (String) obj;
        // A null query fails here before the text field is changed.
        Intrinsics.checkNotNullParameter(query, "it");


        fragment.getBinder().searchText.setText(query);

        return Unit.INSTANCE;
    }
}
