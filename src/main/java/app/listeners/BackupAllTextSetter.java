package app.listeners;

import com.zenvevia.restore.ui.BackupAll;

public final class BackupAllTextSetter extends sf.i_2 implements rf.l_2 {

    public final BackupAll owner;

    @Override
    public final Object m(Object obj) {
        // Callback with one input, which must be a String. It writes each received text into the
        // status line.
        String text = (String) obj;
        h2.z_2.k(text, "it");
        owner.getBinding().statusText.setText(text);
        return if_.f_2.a;
    }

    public BackupAllTextSetter(BackupAll owner) {
        super(1);
        this.owner = owner;
    }
}
