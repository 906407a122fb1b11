package com.zenvevia.restore.ui.apps.miui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.ViewModelProvider;

import app.listeners.ViewActionListener;
import app.listeners.ViewClickListener;
import app.ui.listeners.FragmentCallback;
import app.viewmodel.TimerViewModel;

import backup.restore.contacts.sms.R;

/**
 * The MIUI warning: why installing from a backup needs MIUI optimization turned off, a button to the
 * developer options, and Continue, enabled once the countdown (TimerViewModel) reaches 0; Continue
 * tells the host (OnContinueListener).
 */
public final class MiEntryFragment extends MiuiBase {
    public static final int INIT_FLAG = 0;
    public TimerViewModel timerViewModel;

    public interface OnContinueListener {
        void onContinue();
    }

    @Override
    public final void prepareViews() {
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Button continueButton = findView(R.id.btnMiContinue);
        continueButton.setOnClickListener(new ViewClickListener(this, 3));
        findView(R.id.btnMiSettings).setOnClickListener(new ViewActionListener(this, 3));
        this.timerViewModel = new ViewModelProvider(this).get(TimerViewModel.class);
        this.timerViewModel.countdownLiveData.observe(getViewLifecycleOwner(), new FragmentCallback(this, continueButton, 0));
    }
}
