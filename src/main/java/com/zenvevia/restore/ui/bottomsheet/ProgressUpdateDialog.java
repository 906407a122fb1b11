/*
 * Shows backup progress in a bottom sheet, drawn from the BackupStatus held in the public
 * backupStatus field. onViewCreated looks up the layout's views, stores them in a
 * ProgressUpdateBinding and, if a status is already set, draws it through updateUi. Code that
 * changes backupStatus afterwards has to call updateUi again, and only once the view exists,
 * because updateUi reads the binding. updateUi switches between an in-progress look (progress
 * ring, percentage, Cancel and Continue) and a finished look (animation and a Close button).
 */
package com.zenvevia.restore.ui.bottomsheet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import backup.restore.contacts.sms.R;

import com.airbnb.lottie.LottieAnimationView;
import com.zenvevia.restore.model.BackupStatus;
import com.google.android.material.button.MaterialButton;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import databinding.ProgressUpdateBinding;

import kotlin.jvm.functions.Function0;

import app.listeners.MenuClickListener;
import app.listeners.ViewActionListener;
import app.listeners.ViewClickListener;

import kotlin.Unit;

import app.util.CoroutineUtils;

public final class ProgressUpdateDialog extends BaseBottomSheet {
    public static final int DEFAULT_STATE = 0;
    public ProgressUpdateBinding binding;
    public BackupStatus backupStatus;

    /**
     * Set only by the constructors: null with the no-argument constructor, otherwise the function
     * passed in.
     */
    public final Function0<Unit> cancelListener;

    public ProgressUpdateDialog() {
        super(false, true);
        this.cancelListener = null;
    }

    public ProgressUpdateDialog(Function0<Unit> listener) {
        super(false, true);
        this.cancelListener = listener;
    }

    public final ProgressUpdateBinding getBinding() {
        return binding;
    }

    /**
     * Returns at once while backupStatus is null; otherwise it must run after onViewCreated, since
     * getBinding returns null until the binding is built there.
     */
    public final void updateUi() {
        final BackupStatus data = backupStatus;
        if (data == null)
            return;
        getBinding().tvStatus.setText(data.getCurrentStatus());
        // Finished state: the ring and Continue are hidden, the animation is shown, and the Cancel
        // button is relabelled Close with a different click handler.
        if (data.getEndBackup()) {
            getBinding().progressBar.setVisibility(View.GONE);
            getBinding().btnContinue.setVisibility(View.GONE);
            getBinding().viewAnimation.setVisibility(View.VISIBLE);
            getBinding().btnCancel.setText(getString(R.string.close));
            getBinding().btnCancel.setOnClickListener(new ViewClickListener(this, 5));
        } else {
            // The label, click handler and visibilities are set again on every call, so a dialog
            // that is reused goes back from the finished look to the running one.
            getBinding().btnCancel.setText(getString(R.string.cancel));
            getBinding().btnCancel.setOnClickListener(new MenuClickListener(this, 3));
            getBinding().progressBar.setVisibility(View.VISIBLE);
            getBinding().btnContinue.setVisibility(View.VISIBLE);
            // A total of 0 means the size is not known, so the ring spins with no fixed value and
            // the percentage text stays hidden.
            getBinding().progressBar.setIndeterminateMode(data.getTotalProgress() == 0);
            getBinding().tvProgressNumber.setVisibility(View.GONE);
            if (data.getTotalProgress() != 0) {
                getBinding().progressBar.setProgressMax(data.getTotalProgress());
                getBinding().progressBar.setProgress((float) data.getCurrentProgress());
                getBinding().tvProgressNumber.setVisibility(View.VISIBLE);
                // The cast to float makes the division fractional, so with 1 of 3 done this gives
                // 0.333 × 100 = 33.3, shown as "33%" rather than 0; with 50 of 200 it shows "25%".
                getBinding().tvProgressNumber.setText(String.format("%.0f", ((data.getCurrentProgress() / (float) data.getTotalProgress()) * 100f)) + "%");
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.progress_update_dialog, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Taps outside the sheet do not dismiss it, so only its buttons can close it.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }

        // Bind the layout's views; the id of the first missing view is reported
        int id = R.id.btnCancel;
        // The lookups are nested so each one runs only after the one before it found its view,
        // which keeps id equal to the view that failed.
        MaterialButton btnCancel = (MaterialButton) CoroutineUtils.findViewByIdRecursive(view, R.id.btnCancel);
        if (btnCancel != null) {
            id = R.id.btnContinue;
            MaterialButton btnContinue = (MaterialButton) CoroutineUtils.findViewByIdRecursive(view, R.id.btnContinue);
            if (btnContinue != null) {
                id = R.id.layout_header;
                ConstraintLayout layoutHeader = (ConstraintLayout) CoroutineUtils.findViewByIdRecursive(view, R.id.layout_header);
                if (layoutHeader != null) {
                    id = R.id.progressBar;
                    CircularProgressBar progressBar = (CircularProgressBar) CoroutineUtils.findViewByIdRecursive(view, R.id.progressBar);
                    if (progressBar != null) {
                        id = R.id.tvProgressNumber;
                        TextView tvProgressNumber = (TextView) CoroutineUtils.findViewByIdRecursive(view, R.id.tvProgressNumber);
                        if (tvProgressNumber != null) {
                            id = R.id.tvStatus;
                            TextView tvStatus = (TextView) CoroutineUtils.findViewByIdRecursive(view, R.id.tvStatus);
                            if (tvStatus != null) {
                                id = R.id.viewAnimation;
                                LottieAnimationView viewAnimation = (LottieAnimationView) CoroutineUtils.findViewByIdRecursive(view, R.id.viewAnimation);
                                if (viewAnimation != null) {
                                    // The root view is cast to ConstraintLayout, so the layout's
                                    // root has to be one.
                                    binding = new ProgressUpdateBinding((ConstraintLayout) view, btnCancel, btnContinue,
                                            layoutHeader, progressBar, tvProgressNumber, tvStatus, viewAnimation);
                                    // A status set before the view existed is drawn now; because
                                    // errors are swallowed, Continue still gets its click listener
                                    // below.
                                    if (backupStatus != null) {
                                        try {
                                            updateUi();
                                        } catch (Exception e) {
                                            // a failed status refresh is ignored
                                        }
                                    }
                                    getBinding().btnContinue.setOnClickListener(new ViewActionListener(this, 6));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName puts the full resource name of
        // that id in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
