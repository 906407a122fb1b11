package app.backup.repo;

import static app.backup.repo.LiveDataWait.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;

import androidx.lifecycle.MutableLiveData;

import app.core.AppPreferences;
import app.viewmodel.FileDeleteViewModel;

import com.zenvevia.restore.model.CallLogBackupHolder;
import com.zenvevia.restore.model.CallLogItem;
import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.model.ProgressType;

import device.PhoneData;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.junit.Before;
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

    private Context context;
    private CallLogRepo repo;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        PhoneData.register();
        AppPreferences.getInstance(context).setBackupFolder(folder.getRoot().getAbsolutePath());
        repo = CallLogRepo.FACTORY.getInstance(context);
    }

    private void call(String number, String name, long date, int duration, int type) {
        ContentValues values = new ContentValues();
        values.put("number", number);
        values.put("name", name);
        values.put("date", date);
        values.put("duration", duration);
        values.put("type", type);
        context.getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
    }

    private List<String> phoneCalls() {
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, new String[]{"number", "date", "duration", "type"}, null, null, null)) {
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(0) + "|" + cursor.getString(1) + "|" + cursor.getString(2) + "|" + cursor.getString(3));
            }
        }
        Collections.sort(rows);
        return rows;
    }

    private void launch(Function2 job) {
        BuildersKt.launch(repo, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
    }

    @Test
    public void callLogsGoToABackupThatIsListedViewedAndRestoredIntoTheEmptiedLog() throws Exception {
        call("555-0100", "Ann", 1_700_000_000_000L, 125, 1);
        call("555-0199", null, 1_700_000_100_000L, 0, 3);
        List<String> before = phoneCalls();

        MutableLiveData<List<CallLogItem>> read = new MutableLiveData<>();
        launch(new CallLogsLoadJob(repo, read, null));
        List<CallLogItem> calls = await(read);
        assertEquals(2, calls.size());

        String name = "2024-05-01_10-30-00.calllog.zip";
        MutableLiveData<Boolean> saved = new MutableLiveData<>();
        launch(new CallLogSaveJob(repo, name, new CallLogBackupHolder(calls), saved, null));
        assertTrue(await(saved));

        launch(new CallLogFilesLoadJob(repo, null));
        assertEquals(name, await(repo.callLogFiles).get(0).getFileName());

        MutableLiveData<CallLogBackupHolder> viewed = new MutableLiveData<>();
        launch(new CallLogStorageLoadJob(repo, name, viewed, null));
        assertEquals(calls, await(viewed).getListCallLogs());

        MutableLiveData<Boolean> wiped = new MutableLiveData<>();
        launch(new CallLogsDeleteAllJob(repo, wiped, null));
        assertTrue(await(wiped));
        assertEquals(0, phoneCalls().size());

        FileDeleteViewModel viewModel = new FileDeleteViewModel((Application) context);
        assertEquals(ProgressType.SUCCESS, await(viewModel.observeProgress(name), p -> p.getProgressType() != ProgressType.WORKING).getProgressType());
        assertEquals(before, phoneCalls());
    }

    @Test
    public void aBackupThatCannotBeReadRestoresNothing() throws Exception {
        FileDeleteViewModel viewModel = new FileDeleteViewModel((Application) context);
        assertEquals(ProgressType.ERROR, await(viewModel.observeProgress("missing.calllog.zip"), p -> p.getProgressType() != ProgressType.WORKING).getProgressType());
        assertEquals(0, phoneCalls().size());
    }

    @Test
    public void localBackupsAreDeletedOneSelectedOrAll() throws Exception {
        File one = folder.newFile("a.calllog.zip");
        File two = folder.newFile("b.calllog.zip");
        folder.newFile("c.calllog.zip");
        folder.newFile("d.sms.zip");

        assertTrue(await(new FileDeleteViewModel((Application) context).deleteFile(new FileInfo(one.getName(), ""))));
        assertTrue(!one.exists());

        MutableLiveData<Boolean> deleted = new MutableLiveData<>();
        launch(new CallLogDeleteMultipleFilesJob(Arrays.asList(new FileInfo(two.getName(), "")), deleted, repo, null));
        assertTrue(await(deleted));
        assertTrue(!two.exists());

        MutableLiveData<Boolean> all = new MutableLiveData<>();
        launch(new repo.CallLogFilesDeleteJob(repo, all, null));
        assertTrue(await(all));
        assertArrayEquals(new String[]{"d.sms.zip"}, folder.getRoot().list());
    }
}
