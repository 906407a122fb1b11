package c3;

import app.drive.DriveServiceHelper;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Deletes a file on Drive by its id. Run on the helper's executor, so a failure reaches the task's
 * failure listeners.
 */
public final class DeleteFileCallable implements Callable<Void> {
    public final String fileId;
    public final DriveServiceHelper helper;

    public DeleteFileCallable(String fileId, DriveServiceHelper helper) {
        this.fileId = fileId;
        this.helper = helper;
    }

    @Override
    public final Void call() throws IOException {
        this.helper.drive.files().delete(this.fileId).execute();
        return null;
    }
}
