/*
 * Routes per-file actions from the archived calendar events list to the owning fragment, reading
 * its listener, host activity, adapter or upload entry point at call time. A click asks the
 * listener for observeRestore. Share opens a delete confirmation that runs ObserveFileAction.
 * Restore opens EventDetailsActivity. Delete toggles the item's checkbox and refreshes the
 * buttons. Upload sends a one-item list to startUpload.
 */
package app.calendar.callbacks;

import backup.restore.contacts.sms.R;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ArchivedCalEventActions implements app.adapter.CheckableFileListAdapter.CheckableFileActionListener {
    public final com.zenvevia.restore.ui.calendar.ArchivedCalEventFragment fragment;

    @Override
    public void onFileClick(com.zenvevia.restore.model.FileInfo fileInfo) {
        // With no listener attached the click is dropped.
        app.calendar.callbacks.ArchivedCalEventViewModel listener = fragment.listener;
        if (listener != null) {
            listener.observeRestore(fileInfo);
        }
    }

    @Override
    public void onFileShare(com.zenvevia.restore.model.FileInfo fileInfo) {
        com.zenvevia.restore.ui.calendar.ArchivedCalEventFragment host = fragment;
        app.backupui.BackupBaseActivity baseActivity = host.host;
        // No dialog is shown when the fragment has no host activity.
        if (baseActivity != null) {
            java.lang.String alert = host.getString(R.string.alert);
            // Asks for confirmation with the delete text and a trailing '?'.
            // Only a confirm runs ObserveFileAction.
            app.core.BackupUtils.showConfirmDialog(baseActivity, alert,
                    new StringBuilder().append(host.getString(R.string.delet_backup)).append('?').toString(),
                    new app.calendar.callbacks.ObserveFileAction(host, fileInfo));
        }
    }

    @Override
    public void onFileRestore(com.zenvevia.restore.model.FileInfo fileInfo) {
        androidx.fragment.app.Fragment host = fragment;
        com.zenvevia.restore.ui.calendar.EventDetailsActivity.Companion companion = com.zenvevia.restore.ui.calendar.EventDetailsActivity.Companion;
        android.content.Context context = host.getContext();
        // getContext returns null once the fragment is detached, so this check throws instead of
        // launching with a null context.
        Intrinsics.checkNotNull(context);
        companion.launch(context, fileInfo);
    }

    @Override
    public void onFileDelete(com.zenvevia.restore.model.FileInfo fileInfo) {
        // The adapter flips the item's checked state; updateActionButtons runs whether or not an
        // adapter exists.
        app.adapter.CheckableFileListAdapter adapter = fragment.adapter;
        if (adapter != null) {
            adapter.toggleSelection(fileInfo);
        }
        fragment.updateActionButtons();
    }

    @Override
    public void onFileUpload(com.zenvevia.restore.model.FileInfo fileInfo) {
        com.zenvevia.restore.ui.calendar.ArchivedCalEventFragment host = fragment;
        // startUpload takes a List, so the single file is wrapped in a one-element list.
        java.util.List files = CollectionsKt.listOf(fileInfo);
        host.startUpload(files);
    }

    public ArchivedCalEventActions(com.zenvevia.restore.ui.calendar.ArchivedCalEventFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
