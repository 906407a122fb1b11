/*
 * One-argument Kotlin function that casts its argument to String and shows it in the fragment's
 * tvLocalDescription view, returning Unit.
 */
package app.ui.sms;

import com.zenvevia.restore.ui.sms.BackupSmsFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BackupSmsTitleLambda extends Lambda implements Function1 {

    private final BackupSmsFragment fragment;

    public BackupSmsTitleLambda(BackupSmsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p1) {
        // A non-String argument throws ClassCastException; null passes the cast and goes to
        // setText.
        String str = (String) p1;
        this.fragment.getBinder().tvLocalDescription.setText(str);
        return Unit.INSTANCE;
    }
}
