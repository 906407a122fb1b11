/*
 * Contract an app-list screen uses to reach its view model: it exposes the app nodes and the
 * per-app and loading states as observable live data, runs a backup action on a list of nodes,
 * tracks the selection and reloads.
 */
package apps.callbacks;

import androidx.lifecycle.MutableLiveData;

import com.zenvevia.restore.model.AppNode;
import com.zenvevia.restore.model.BackupActionType;

import java.util.ArrayList;
import java.util.List;

public interface AppsViewModel {
    MutableLiveData<List<AppNode>> getAppNodes();
    MutableLiveData<Boolean> getAppState(AppNode appNode);
    void performAction(BackupActionType backupActionType, ArrayList<AppNode> arrayList);
    void setSelection(ArrayList<AppNode> appNodes);
    boolean hasSelection();
    MutableLiveData<Boolean> getLoadingState();
    void refresh();
}
