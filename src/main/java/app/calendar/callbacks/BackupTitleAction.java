package app.calendar.callbacks;

/**
 * Callback that puts the received text into the fragment's title. The argument must be a String,
 * or the cast throws.
 */
public final class BackupTitleAction extends sf.i_2 implements rf.l_2 {
    public final com.zenvevia.restore.ui.calendar.BackupCalEventFragment fragment;

    @Override
    public final Object m(Object o) {
        java.lang.String title = (java.lang.String) o;
        this.fragment.getBinding().titleText.setText(title);
        return if_.f_2.a;
    }

    public BackupTitleAction(com.zenvevia.restore.ui.calendar.BackupCalEventFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
