/*
 * A no-argument Kotlin function, built for a confirm dialog. When invoked, it asks the fragment's
 * listener view model whether the captured file exists. It then observes that LiveData with a
 * MultiTaskCallback bound to the fragment's view lifecycle, and returns Unit.
 */
package app.contacts;

import androidx.lifecycle.LiveData;

import app.backup.callbacks.MultiTaskCallback;

import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.ui.contacts.ArchivedContactsFragment;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ArchivedFileObserver extends Lambda implements Function0 {
    public final FileInfo fileInfo;

    public final ArchivedContactsFragment fragment;

    public ArchivedFileObserver(ArchivedContactsFragment fragment, FileInfo fileInfo) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.fragment = fragment;
        this.fileInfo = fileInfo;
    }

    @Override
    public final Object invoke() {
        ArchivedContactsFragment fragment = this.fragment;
        FileInfo fileInfo = this.fileInfo;
        Objects.requireNonNull(fragment);
        Intrinsics.checkNotNullParameter(fileInfo, "fileInfo");
        BackupViewModel backupViewModel = fragment.listener;
        // If either the listener or the returned LiveData is null, nothing is observed and the
        // call still returns Unit.
        if (backupViewModel != null) {
            LiveData<Boolean> fileExists = backupViewModel.checkFileExists(fileInfo);
            if (fileExists != null) {
                // getViewLifecycleOwner throws IllegalStateException when the fragment has no
                // view. Binding to it removes the observer once the view is destroyed.
                fileExists.observe(fragment.getViewLifecycleOwner(), new MultiTaskCallback(fragment, fileInfo, 3));
            }
        }
        return Unit.INSTANCE;
    }

}
