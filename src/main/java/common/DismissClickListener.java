package common;

import android.app.Dialog;
import android.view.View;

/** Closes the dialog it holds (kind 3: the main menu's exit dialog, whose cancel button stays in the app). */
public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
