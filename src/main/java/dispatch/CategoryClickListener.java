package dispatch;

import android.view.View;

import com.zenvevia.restore.ui.bottomsheet.AdvancedBackupSelection;

/**
 * Clicks chosen by kind. Kind 3: closes the advanced backup sheet.
 */
public final class CategoryClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CategoryClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 3: {
                ((AdvancedBackupSelection) this.target).dismiss();
                return;
            }
        }
    }
}
