/*
 * A zero-argument Kotlin function object that asks the fragment's ArchivedCalEventViewModel for a
 * download LiveData for one file. It observes that LiveData with a DispatchingCallback bound to
 * the same fragment and file. Both are captured at construction, so a later invocation acts on the
 * file chosen then.
 */
package app.calendar.callbacks;

import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function0;

import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.ui.calendar.DriveCalEventFragment;

import java.util.Objects;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.backup.callbacks.DispatchingCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Invoked from {@link DriveFileActionListener#onFileRestore(FileInfo)}.
 * Calls {@link ArchivedCalEventViewModel#observeDownload(FileInfo)} and observes the result.
 */
public final class FileLiveDataObserver extends Lambda implements Function0 {

    public final DriveCalEventFragment fragment;
    public final FileInfo fileInfo;


    public FileLiveDataObserver(DriveCalEventFragment fragment, FileInfo fileInfo) {
        super(0);
        this.fragment = fragment;
        this.fileInfo = fileInfo;
    }

    /**
     * Returns Unit in every case; a missing view model or null LiveData skips the observation,
     * while a null fragment or fileInfo throws before anything runs.
     */
    @Override
    public final Object invoke() {
        DriveCalEventFragment fragment = this.fragment;
        FileInfo fileInfo = this.fileInfo;
        Objects.requireNonNull(fragment);
        Intrinsics.checkNotNullParameter(fileInfo, "fileInfo");
        ArchivedCalEventViewModel callback = fragment.callback;
        if (callback != null) {
            LiveData data = callback.observeDownload(fileInfo);
            if (data != null) {
                data.observe(fragment.getViewLifecycleOwner(), new DispatchingCallback(fragment, fileInfo, 2));
            }
        }

        return Unit.INSTANCE;
    }
}
