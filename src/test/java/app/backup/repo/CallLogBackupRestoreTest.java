/*
 * Restores a call log backup that is not in the backup folder, and checks that the restore ends in
 * ERROR and the phone's call log stays empty. Progress is awaited with LiveDataWait.await until an
 * update other than WORKING arrives.
 */
package app.backup.repo;

import static app.backup.repo.LiveDataWait.await;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;

import app.core.AppPreferences;
import app.viewmodel.FileDeleteViewModel;

import com.zenvevia.restore.model.ProgressType;

import device.PhoneData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CallLogBackupRestoreTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aBackupThatCannotBeReadRestoresNothing() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PhoneData.register();
        // The backup folder is a fresh, empty temporary folder, so missing.calllog.zip cannot be
        // found in it.
        AppPreferences.getInstance(context).setBackupFolder(folder.getRoot().getAbsolutePath());
        FileDeleteViewModel viewModel = new FileDeleteViewModel((Application) context);
        // The predicate waits past WORKING updates, so the value checked is the restore's final
        // state.
        assertEquals(ProgressType.ERROR, await(viewModel.observeProgress("missing.calllog.zip"), p -> p.getProgressType() != ProgressType.WORKING).getProgressType());
        // Querying the provider afterwards shows that nothing was written, not even part of the
        // backup.
        try (Cursor cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null, null)) {
            assertEquals(0, cursor.getCount());
        }
    }
}
