/*
 * Zero-argument Kotlin function that ArchivedSmsItemActions.onFileShare hands to the confirm
 * dialog. When invoked, it asks the fragment's SmsViewModel for the archived-delete LiveData of
 * the held file and attaches a FragmentCallback, built with the constant 2, on the fragment's view
 * lifecycle.
 */
package app.ui.sms;

import androidx.lifecycle.LiveData;

import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.ui.sms.ArchivedSmsFragment;

import app.ui.listeners.FragmentCallback;

import kotlin.Unit;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 删除确认后执行：观察归档文件的删除结果。
 */
public final class ArchivedSmsDeleteLambda  extends Lambda implements Function0 {

    private final ArchivedSmsFragment fragment;

    private final FileInfo fileInfo;

    public ArchivedSmsDeleteLambda(ArchivedSmsFragment fragment, FileInfo fileInfo) {
        super(0);
        this.fragment = fragment;
        this.fileInfo = fileInfo;
    }

    @Override
    public Object invoke() {
        ArchivedSmsFragment fragment = this.fragment;
        FileInfo fileInfo = this.fileInfo;
        // Throws NullPointerException if no fragment was supplied. A missing listener or a null
        // LiveData only skips the observation, and Unit is still returned.
        Objects.requireNonNull(fragment);
        SmsViewModel listener = fragment.listener;
        if (listener != null) {
            LiveData<Boolean> data = listener.observeArchivedDelete(fileInfo);
            if (data != null) {
                // getViewLifecycleOwner throws while the fragment has no view. Binding to it stops
                // updates once the view is destroyed.
                data.observe(fragment.getViewLifecycleOwner(), new FragmentCallback(fragment, fileInfo, 2));
            }
        }
        return Unit.INSTANCE;
    }
}
