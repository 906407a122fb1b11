/*
 * A no-argument Kotlin function, built for a confirm dialog. When invoked, it asks the fragment's
 * host4 view model to load the captured Drive file, then observes the resulting LiveData with a
 * DispatchingCallback bound to the fragment's view lifecycle. It returns Unit whether or not
 * anything was observed.
 */
package app.contacts;

import androidx.lifecycle.LiveData;

import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.ui.contacts.DriveContactsFragment;

import app.listeners.DispatchingCallback;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DriveFileObserver extends Lambda implements Function0 {
    public final FileInfo fileInfo;

    public final DriveContactsFragment fragment;

    public DriveFileObserver(DriveContactsFragment fragment, FileInfo fileInfo) {
        super(0);
        this.fragment = fragment;
        this.fileInfo = fileInfo;
    }

    @Override
    public final Object invoke() {
        DriveContactsFragment fragment = this.fragment;
        FileInfo fileInfo = this.fileInfo;
        Objects.requireNonNull(fragment);
        // checkNotNullParameter throws NullPointerException naming fileInfo if the captured file
        // is null.
        Intrinsics.checkNotNullParameter(fileInfo, "fileInfo");
        BackupViewModel backupViewModel = fragment.host4;
        if (backupViewModel != null) {
            LiveData<Boolean> loadDriveFile = backupViewModel.loadDriveFile(fileInfo);
            if (loadDriveFile != null) {
                // getViewLifecycleOwner throws IllegalStateException if the fragment's view does
                // not exist at this point.
                loadDriveFile.observe(fragment.getViewLifecycleOwner(), new DispatchingCallback(fragment, fileInfo, 3));
            }
        }
        return Unit.INSTANCE;
    }

}
