/*
 * Runs when the user confirms deleting an archived app. It starts an AppNodeLoaderJob for the node
 * on the repository's coroutine scope and observes the live data that the job is given. The
 * observer is a CallbackHandler in mode 1 with the fragment and a one-element list holding the
 * node, bound to the fragment's view lifecycle so it stops when the view is destroyed. If the
 * fragment has no view model, nothing runs.
 */
package apps.callbacks;

import androidx.lifecycle.MutableLiveData;

import kotlin.coroutines.EmptyCoroutineContext;

import app.listeners.CallbackHandler;
import kotlin.collections.CollectionsKt;
import app.backup.repo.AppNodeLoaderJob;
import app.backup.repo.AppsRepo;
import app.viewmodel.BackupViewModel;

import com.zenvevia.restore.model.AppNode;
import com.zenvevia.restore.ui.apps.ArchivedAppFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ArchivedAppNodeLoader
        extends Lambda
        implements Function0 {

    public final ArchivedAppFragment fragment;

    public final AppNode appNode;

    public ArchivedAppNodeLoader(ArchivedAppFragment _receiver,
                                 AppNode node) {
        super(0);
        this.fragment = _receiver;
        this.appNode = node;
    }

    @Override
    public final Object invoke() {
        BackupViewModel viewModel = fragment.viewModel;
        if (viewModel != null) {
            AppsRepo appsRepo = viewModel.backupManager;
            // A fresh live data per call, so the result of one job reaches only the observer
            // registered here.
            MutableLiveData liveData = new MutableLiveData<>();
            // Run the job in the repository's scope and react to its result.
            BuildersKt.launch(appsRepo, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppNodeLoaderJob(appNode, liveData, null));
            liveData.observe(fragment.getViewLifecycleOwner(), new CallbackHandler(fragment, CollectionsKt.listOf(appNode), 1));
        }
        return Unit.INSTANCE;
    }
}
