/*
 * One-argument Kotlin callback that writes each string it receives into the status text of the
 * BackupAll screen and returns Unit.
 */
package app.listeners;

import com.zenvevia.restore.ui.BackupAll;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackupAllTextSetter extends Lambda implements Function1 {

    public final BackupAll owner;

    @Override
    public final Object invoke(Object obj) {
        String text = (String) obj;
        // A null argument throws here, naming the parameter "it".
        Intrinsics.checkNotNullParameter(text, "it");
        owner.getBinding().statusText.setText(text);
        return Unit.INSTANCE;
    }

    public BackupAllTextSetter(BackupAll owner) {
        super(1);
        this.owner = owner;
    }
}
