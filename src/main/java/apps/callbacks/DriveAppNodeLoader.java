/*
 * When invoked, asks host3 for the live state of one app node and observes it on the fragment's
 * view lifecycle with an ActionDispatcher in mode 2 for the same node. Nothing is observed when
 * host3 or the returned state is null.
 */
package apps.callbacks;

import androidx.lifecycle.LiveData;

import com.zenvevia.restore.model.AppNode;
import com.zenvevia.restore.ui.apps.DriveAppsFragment;

import app.callbacks.ActionDispatcher;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class DriveAppNodeLoader
        extends Lambda
        implements Function0 {

    public final DriveAppsFragment fragment;

    public final AppNode appNode;

    public DriveAppNodeLoader(DriveAppsFragment _receiver,
                              AppNode node) {
        super(0);
        this.fragment = _receiver;
        this.appNode = node;
    }

    @Override
    public final Object invoke() {
        DriveAppsFragment driveFragment = fragment;
        AppNode appNode = this.appNode;

        Intrinsics.checkNotNullParameter(appNode, "appNode");

        AppsViewModel appsViewModel = fragment.host3;
        if (appsViewModel != null) {
            LiveData<Boolean> stateData = appsViewModel.getAppState(appNode);
            if (stateData != null) {
                // Each call registers a new ActionDispatcher, and it is removed along with the
                // fragment's view lifecycle.
                stateData.observe(driveFragment.getViewLifecycleOwner(), new ActionDispatcher(driveFragment, appNode, 2));
            }
        }

        return Unit.INSTANCE;
    }
}
