package common;

import androidx.lifecycle.Observer;

import com.zenvevia.restore.ui.MainMenu;

import java.util.List;

import databinding.MainMenuContentBinding;

/** Observer of a screen's list; kind 1 shows the main menu's count of local backups (0 for none). */
public final class ResultObserver implements Observer {
    public final int kind;
    public final Object target;

    public ResultObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        if (this.kind == 1) {
            List files = (List) value;
            MainMenuContentBinding content = ((MainMenu) this.target).getBinding().appbar;
            content.tvLocalBackupsValue.setText(String.valueOf(files == null ? 0 : files.size()));
        }
    }
}
