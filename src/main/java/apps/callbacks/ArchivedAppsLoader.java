/*
 * Batch counterpart of ArchivedAppNodeLoader: when invoked, it launches an AppNodesLoaderJob over
 * the whole list on the repository's coroutine scope and observes the job's live data with a
 * CallbackHandler in mode 1 for the same list, bound to the fragment's view lifecycle.
 */
package apps.callbacks;

import androidx.lifecycle.MutableLiveData;

import kotlin.coroutines.EmptyCoroutineContext;

import app.backup.repo.AppNodesLoaderJob;
import app.backup.repo.AppsRepo;
import app.listeners.CallbackHandler;
import app.viewmodel.BackupViewModel;

import com.zenvevia.restore.model.AppNode;
import com.zenvevia.restore.ui.apps.ArchivedAppFragment;

import kotlin.jvm.functions.Function0;

import java.util.List;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ArchivedAppsLoader
        extends Lambda
        implements Function0 {

    public final ArchivedAppFragment fragment;

    public final List<AppNode> appNodes;

    public ArchivedAppsLoader(ArchivedAppFragment _receiver,
                              List<AppNode> nodes) {
        super(0);
        this.fragment = _receiver;
        this.appNodes = nodes;
    }

    @Override
    public final Object invoke() {
        BackupViewModel viewModel = fragment.viewModel;
        // Without a view model no job starts, and the call simply returns Unit.
        if (viewModel != null) {
            AppsRepo appsRepo = viewModel.backupManager;
            // The job receives this live data. Observing it after the launch still works, because
            // live data hands its latest value to an observer that has just become active.
            MutableLiveData liveData = new MutableLiveData<>();
            // Run the job in the repository's scope and react to its result.
            BuildersKt.launch(appsRepo, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppNodesLoaderJob(appNodes, liveData, null));
            liveData.observe(fragment.getViewLifecycleOwner(), new CallbackHandler(fragment, appNodes, 1));
        }
        return Unit.INSTANCE;
    }
}
