/*
 * Kotlin no-argument function run when the delete confirmation from
 * ArchivedCalEventActions.onFileShare is accepted. It asks the fragment's listener for
 * observeRemove on the chosen file and attaches a MultiTaskCallback to the returned LiveData.
 */
package app.calendar.callbacks;

import androidx.lifecycle.LiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ObserveFileAction extends Lambda implements Function0 {
    public final com.zenvevia.restore.ui.calendar.ArchivedCalEventFragment fragment;
    public final com.zenvevia.restore.model.FileInfo fileInfo;

    @Override
    public final Object invoke() {
        com.zenvevia.restore.ui.calendar.ArchivedCalEventFragment it = this.fragment;
        com.zenvevia.restore.model.FileInfo fileInfo = this.fileInfo;
        app.calendar.callbacks.ArchivedCalEventViewModel listener = it.listener;
        if (listener != null) {
            LiveData data = listener.observeRemove(fileInfo);
            if (data != null) {
                // Observing with the view lifecycle owner stops delivery once the fragment's view
                // is destroyed; nothing is observed when the listener or the returned LiveData is
                // null.
                data.observe(it.getViewLifecycleOwner(), new app.backup.callbacks.MultiTaskCallback(it, fileInfo, 2));
            }
        }
        return Unit.INSTANCE;
    }

    public ObserveFileAction(com.zenvevia.restore.ui.calendar.ArchivedCalEventFragment fragment, com.zenvevia.restore.model.FileInfo fileInfo) {
        super(0);
        this.fragment = fragment;
        this.fileInfo = fileInfo;
    }
}
