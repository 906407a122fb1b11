package app.backup.repo;

import static app.backup.repo.LiveDataWait.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.Telephony;

import androidx.lifecycle.MutableLiveData;

import app.core.AppPreferences;
import app.core.BackupUtils;
import app.viewmodel.ZipViewModel;

import com.zenvevia.restore.model.Conversation;
import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.model.ProgressType;
import com.zenvevia.restore.model.ProgressUpdate;
import com.zenvevia.restore.model.Sms;
import com.zenvevia.restore.model.SmsBackupHolder;

import device.PhoneData;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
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
public class SmsBackupRestoreTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Context context;
    private SmsRepo repo;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        PhoneData.register();
        AppPreferences.getInstance(context).setBackupFolder(folder.getRoot().getAbsolutePath());
        repo = SmsRepo.FACTORY.getInstance(context);
    }

    private void receive(String address, long date, int type, String body) {
        ContentValues values = new ContentValues();
        values.put("address", address);
        values.put("date", date);
        values.put("type", type);
        values.put("body", body);
        values.put("read", 1);
        context.getContentResolver().insert(Telephony.Sms.CONTENT_URI, values);
    }

    private List<String> phoneMessages() {
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(Telephony.Sms.CONTENT_URI, new String[]{"address", "date", "type", "body"}, null, null, "date ASC")) {
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(0) + "|" + cursor.getLong(1) + "|" + cursor.getInt(2) + "|" + cursor.getString(3));
            }
        }
        return rows;
    }

    private void launch(kotlin.jvm.functions.Function2 job) {
        BuildersKt.launch(repo, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
    }

    /** Backs up what loadSms read into a new *.sms.zip, as the backup service does, and returns its name. */
    private String backUp(List<Sms> messages) throws InterruptedException {
        String name = BackupUtils.newSmsBackupFileName();
        MutableLiveData<Boolean> saved = new MutableLiveData<>();
        launch(new SmsSaveJob(repo, name, new SmsBackupHolder(messages), saved, null));
        assertTrue(await(saved));
        return name;
    }

    @Test
    public void allMessagesGoToABackupThatRestoresIntoTheEmptiedPhone() throws Exception {
        // 35 messages: more than one 30-message restore batch.
        for (int i = 0; i < 35; i++) {
            receive(i % 2 == 0 ? "555-0100" : "555-0199", 1_700_000_000_000L + i, i % 2 + 1, "message " + i);
        }
        List<String> before = phoneMessages();
        MutableLiveData<ProgressUpdate> progress = new MutableLiveData<>();
        List<Sms> read = await(repo.loadSms(progress, null));
        assertEquals(35, read.size());
        assertEquals(ProgressType.SUCCESS, await(progress, p -> p.getProgressType() != ProgressType.WORKING).getProgressType());
        String name = backUp(read);
        assertTrue(name.endsWith(".sms.zip"));

        ZipViewModel viewModel = new ZipViewModel((Application) context);
        assertTrue(await(viewModel.checkStatus()));
        assertEquals(0, phoneMessages().size());

        ProgressUpdate restored = await(viewModel.observeProgress(name), p -> p.getProgressType() != ProgressType.WORKING);
        assertEquals(ProgressType.SUCCESS, restored.getProgressType());
        List<String> after = phoneMessages();
        Collections.sort(before);
        Collections.sort(after);
        assertEquals(before, after);
    }

    @Test
    public void chosenConversationsOnlyAreRead() throws Exception {
        receive("555-0100", 1L, 1, "to keep");
        receive("555-0199", 2L, 1, "left out");
        receive("555-0142", 3L, 2, "also kept");
        List<Sms> read = await(repo.loadSms(new MutableLiveData<>(), Arrays.asList("555-0100", "555-0142")));
        List<String> bodies = new ArrayList<>();
        for (Sms sms : read) {
            bodies.add(sms.getBody());
        }
        assertEquals(Arrays.asList("to keep", "also kept"), bodies);
    }

    @Test
    public void aBackupIsBrowsedByConversation() throws Exception {
        Sms first = new Sms("+1 555 0100", 1L, 1, "hi", 1, null, "Ann");
        Sms second = new Sms("+15550100", 2L, 2, "hello Ann", 1, null, "Ann");
        Sms other = new Sms("555-0199", 3L, 1, "other", 1, null, null);
        String name = backUp(Arrays.asList(first, second, other));

        MutableLiveData<SmsBackupHolder> holder = new MutableLiveData<>();
        launch(new SmsLoadJob(repo, name, holder, null));
        SmsBackupHolder loaded = await(holder);
        assertEquals(3, loaded.getListSms().size());

        MutableLiveData<List<Conversation>> conversations = new MutableLiveData<>();
        BuildersKt.launch(repo, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConversationsLoader(loaded, conversations));
        List<Conversation> grouped = await(conversations, list -> list.size() == 2);
        // Both spellings of Ann's number make one conversation of two messages.
        Conversation ann = grouped.get(0).getPlainAdress().equals("555-0199") ? grouped.get(1) : grouped.get(0);
        assertEquals(Integer.valueOf(2), ann.getCount());

        MutableLiveData<List<Sms>> messages = new MutableLiveData<>();
        launch(new SmsConversationFilterJob(loaded, messages, ann, null));
        List<String> bodies = new ArrayList<>();
        for (Sms sms : await(messages)) {
            bodies.add(sms.getBody());
        }
        assertEquals(Arrays.asList("hi", "hello Ann"), bodies);
    }

    @Test
    public void localBackupsAreListedNewestFirstAndDeletedOneSelectedOrAll() throws Exception {
        File older = folder.newFile("2024-01-01_10-00-00.sms.zip");
        File newer = folder.newFile("2024-02-01_10-00-00.sms.zip");
        File third = folder.newFile("2024-03-01_10-00-00.sms.zip");
        folder.newFile("2024-01-01_10-00-00.calllog.zip");
        older.setLastModified(1_000_000L);
        newer.setLastModified(2_000_000L);
        third.setLastModified(3_000_000L);
        launch(new SmsFilesLoader(repo, null));
        List<String> names = new ArrayList<>();
        for (FileInfo info : await(repo.fileListLiveData)) {
            names.add(info.getFileName());
        }
        assertEquals(Arrays.asList(third.getName(), newer.getName(), older.getName()), names);

        ZipViewModel viewModel = new ZipViewModel((Application) context);
        assertTrue(await(viewModel.extractFile(new FileInfo(third.getName(), ""))));
        assertTrue(!third.exists() && newer.exists());

        MutableLiveData<Boolean> deleted = new MutableLiveData<>();
        launch(new SmsDeleteMultipleFilesJob(Collections.singletonList(new FileInfo(newer.getName(), "")), deleted, repo, null));
        assertTrue(await(deleted));
        assertTrue(!newer.exists() && older.exists());

        MutableLiveData<Boolean> all = new MutableLiveData<>();
        launch(new repo.DeleteBackupsJob(repo, all, null));
        assertTrue(await(all));
        assertArrayEquals(new String[]{"2024-01-01_10-00-00.calllog.zip"}, folder.getRoot().list());
    }
}
