package app.listeners;

import android.view.View;

import com.zenvevia.restore.ui.SplashScreen;
import com.zenvevia.restore.ui.bottomsheet.BottomSheetAlert;
import com.zenvevia.restore.ui.bottomsheet.PremiumDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click listener shared by several screens; kind selects the target's type and action: 2 the
 * splash's continue button, 4 the alert sheet's confirm button, 5 the premium sheet's close button.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 2:
                ((SplashScreen) this.target).navigateNext();
                return;
            case 4: {
                BottomSheetAlert alert = (BottomSheetAlert) this.target;
                Function0<Unit> onConfirm = alert.onConfirm;
                // The confirm action runs before the sheet closes; without one the button only closes it.
                if (onConfirm != null) {
                    onConfirm.invoke();
                }
                alert.dismiss();
                return;
            }
            case 5:
                ((PremiumDialog) this.target).dismiss();
                return;
            default:
        }
    }
}
