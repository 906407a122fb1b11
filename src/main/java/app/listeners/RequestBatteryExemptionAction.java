/*
 * Kotlin no-argument action that opens the system screen asking the user to exempt this app from
 * battery optimizations, using the AutoBackup activity as its Context.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zenvevia.restore.ui.AutoBackup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RequestBatteryExemptionAction extends Lambda<Unit> implements Function0<Unit> {
    public final AutoBackup backup;

    public RequestBatteryExemptionAction(final AutoBackup backup) {
        super(0);
        this.backup = backup;
    }

    @Override
    public final Unit invoke() {
        final Context context = this.backup;
        final Intent intent = new Intent();
        intent.setAction("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
        // The data URI names this app's package, so a package of a.b yields package:a.b.
        final StringBuilder builder = new StringBuilder("package:");
        builder.append(context.getPackageName());
        intent.setData(Uri.parse(builder.toString()));
        // It is started from the activity context, which needs no new-task flag.
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
