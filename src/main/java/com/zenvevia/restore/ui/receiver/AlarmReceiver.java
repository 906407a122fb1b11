package com.zenvevia.restore.ui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.core.BackupUtils;

import h2.z_2;

/**
 * Every broadcast goes to BackupUtils.handleAlarm; the intent's action and extras are never read.
 */
public final class AlarmReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        z_2.k(context, "context");
        z_2.k(intent, "intent");
        BackupUtils.handleAlarm(context);
    }
}
