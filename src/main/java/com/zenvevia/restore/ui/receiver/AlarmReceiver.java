/*
 * Broadcast receiver that null-checks both arguments and passes only the context to
 * BackupUtils.handleAlarm, without reading the intent.
 */
package com.zenvevia.restore.ui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.core.BackupUtils;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        BackupUtils.handleAlarm(context);
    }
}
