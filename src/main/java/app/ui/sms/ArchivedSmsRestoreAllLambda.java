/*
 * Zero-argument Kotlin function that clears the fragment's selection and then, if a ZipViewModel
 * is present, launches SmsDeleteMultipleFilesJob for the held files in its repository. The job's
 * outcome goes into a fresh MutableLiveData, which a CallbackDispatcher built with the constant 4
 * observes on the fragment's view lifecycle.
 */
package app.ui.sms;

import androidx.lifecycle.MutableLiveData;

import kotlin.coroutines.EmptyCoroutineContext;

import app.callbacks.CallbackDispatcher;

import app.backup.repo.SmsDeleteMultipleFilesJob;
import app.backup.repo.SmsRepo;

import app.viewmodel.ZipViewModel;

import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.ui.sms.ArchivedSmsFragment;

import kotlin.Unit;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final  class ArchivedSmsRestoreAllLambda extends Lambda implements Function0 {
    private final ArchivedSmsFragment fragment;
    private final List<FileInfo> files;

    public ArchivedSmsRestoreAllLambda(ArchivedSmsFragment fragment ,List<? extends FileInfo> files) {
        super(0);
        this.fragment = fragment;
        // Unchecked cast that keeps the caller's list object itself, so later changes to that list
        // are seen when invoke runs.
        this.files = (List<FileInfo>) files;
    }

    @Override
    public Object invoke() {
        ArchivedSmsFragment fragment = this.fragment;
        List<FileInfo> files = this.files;
        Objects.requireNonNull(fragment);
        // The selection is cleared before the view model check.
        fragment.resetSelection();
        ZipViewModel viewModel = fragment.viewModel;
        if (viewModel != null) {
            SmsRepo repo = viewModel.repository;
            // A view model without a repository throws NullPointerException here, after the
            // selection has already been reset.
            Objects.requireNonNull(repo);
            // A new LiveData per invocation keeps each run's result separate from earlier runs.
            MutableLiveData result = new MutableLiveData<>();
            // 在仓库的协程作用域中处理这些文件，结果写入 result
            BuildersKt.launch(repo, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SmsDeleteMultipleFilesJob(files, result, repo, null));
            // Registering after launch still works, because LiveData delivers its latest value to
            // an observer once the observer becomes active.
            result.observe(fragment.getViewLifecycleOwner(), new CallbackDispatcher(files, fragment, 4));
        }
        return Unit.INSTANCE;
    }
}
