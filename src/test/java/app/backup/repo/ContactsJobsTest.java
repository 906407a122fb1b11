/*
 * Adds two contacts to the phone, Ann with a number and an email and Bob with a number only, then
 * runs ContactsRepo's jobs on the repo's scope. The jobs read contacts with or without emails,
 * save and load .contacts.zip backups and restore one through FileCopyViewModel. They also list
 * backups newest first and delete them singly, as a selection and all at once. Each result arrives
 * through LiveData and is read with await, which the calendar tests reuse. A restore of a missing
 * file is expected to report ERROR.
 */
package app.backup.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.viewmodel.FileCopyViewModel;

import com.zenvevia.restore.model.Contact;
import com.zenvevia.restore.model.ContactsBackupHolder;
import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.model.ProgressType;
import com.zenvevia.restore.model.ProgressUpdate;

import device.PhoneData;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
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

import repo.SaveContactsJob;

/** The contacts jobs as the contacts screens and the backup service start them, on the phone's contacts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContactsJobsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Context context;
    private FileCopyViewModel viewModel;
    private ContactsRepo repo;

    @Before
    public void phone() throws Exception {
        context = RuntimeEnvironment.getApplication();
        PhoneData.register();
        viewModel = new FileCopyViewModel(RuntimeEnvironment.getApplication());
        repo = viewModel.repository;
        // Backups are written to, and listed from, the temporary folder of each test.
        repo.storage.setBackupFolder(folder.getRoot().getPath());
        PhoneData.addContact(context, "Ann", "555-0100", "ann@example.com");
        PhoneData.addContact(context, "Bob", "555-0199", null);
    }

    /** The last value the job posts: waits for it on the main looper. */
    static <T> T await(LiveData<T> data) throws InterruptedException {
        // Keeps looping while there is no value or the value is a WORKING progress update, for at
        // most 500 rounds of about 10 ms; after that it returns whatever is there, which may be
        // null.
        for (int i = 0; i < 500 && (data.getValue() == null || data.getValue() instanceof ProgressUpdate
                && ((ProgressUpdate) data.getValue()).getProgressType() == ProgressType.WORKING); i++) {
            // Idling delivers values posted from background threads before the next check.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return data.getValue();
    }

    private List<Contact> readPhone(boolean skipEmails) throws InterruptedException {
        MutableLiveData<List<Contact>> contacts = new MutableLiveData<>();
        BuildersKt.launch(repo, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetContactsTask(repo, skipEmails, contacts, null));
        return await(contacts);
    }

    private String backUp(boolean skipEmails, String name) throws InterruptedException {
        MutableLiveData<Boolean> saved = new MutableLiveData<>();
        // The backup holds exactly what readPhone returned, so skipEmails decides whether emails
        // reach the file.
        BuildersKt.launch(repo, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveContactsJob(repo, name, new ContactsBackupHolder(readPhone(skipEmails)), saved, null));
        assertTrue(await(saved));
        return name;
    }

    private String phoneContacts() {
        StringBuilder all = new StringBuilder();
        // Reads every data row except structured names, ordered by name and then by value, so each
        // contact gives one entry per number or email.
        try (Cursor data = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, new String[] {"display_name", "data1"},
                "mimetype<>?", new String[] {StructuredName.CONTENT_ITEM_TYPE}, "display_name, data1")) {
            while (data.moveToNext()) {
                // Each row prints as name:value, for example Ann:555-0100.
                all.append(data.getString(0)).append(':').append(data.getString(1)).append(' ');
            }
        }
        return all.toString().trim();
    }

    @Test
    public void backupWrittenToTheFolderIsRestoredIntoThePhone() throws Exception {
        String name = backUp(false, "1.contacts.zip");
        // The save job writes into the backup folder under the given name.
        assertTrue(new File(folder.getRoot(), name).isFile());

        // delete all contacts on the phone, then restore the backup
        assertTrue(await(viewModel.checkStatus()));
        assertEquals("", phoneContacts());
        // observeProgress with the backup's name restores it, and await returns its first update
        // that is no longer WORKING.
        ProgressUpdate done = await(viewModel.observeProgress(name));
        assertEquals(ProgressType.SUCCESS, done.getProgressType());
        // The restore has to bring back every row: both of Ann's entries and Bob's number.
        assertEquals("Ann:555-0100 Ann:ann@example.com Bob:555-0199", phoneContacts());
    }

    @Test
    public void phoneNumbersOnlyLeavesTheEmailsOut() throws Exception {
        MutableLiveData<ContactsBackupHolder> viewed = new MutableLiveData<>();
        BuildersKt.launch(repo, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new LoadContactFromStorageTask(repo, backUp(true, "2.contacts.zip"), viewed, null));
        List<Contact> contacts = await(viewed).getListContacts();
        // Leaving the emails out still keeps both contacts.
        assertEquals(2, contacts.size());
        assertEquals("Ann (555-0100 - 2)", contacts.get(0).toString());
    }

    @Test
    public void listsContactBackupsNewestFirst() throws Exception {
        File older = folder.newFile("old.contacts.zip");
        File newer = folder.newFile("new.contacts.zip");
        folder.newFile("x.sms.zip");
        // Times of 1000 and 2000 ms make new.contacts.zip the newer file, so it is listed first;
        // x.sms.zip is left out by its suffix.
        older.setLastModified(1000L);
        newer.setLastModified(2000L);
        BuildersKt.launch(repo, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetContactFilesTask(repo, null));
        List<FileInfo> files = await(repo.fileListLiveData);
        assertEquals(Arrays.asList(new FileInfo("new.contacts.zip", ""), new FileInfo("old.contacts.zip", "")), files);
    }

    @Test
    public void deletesOneTheSelectedAndAllContactBackups() throws Exception {
        for (String name : new String[] {"a.contacts.zip", "b.contacts.zip", "c.contacts.zip", "d.contacts.zip", "e.calllog.zip"}) {
            Files.write(new File(folder.getRoot(), name).toPath(), new byte[] {1});
        }
        // This is the single-file delete step: a.contacts.zip is gone from the sorted listing
        // below.
        assertTrue(await(viewModel.copyFile(new FileInfo("a.contacts.zip", ""))));
        MutableLiveData<Boolean> selected = new MutableLiveData<>();
        BuildersKt.launch(repo, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContactsDeleteFilesJob(
                Arrays.asList(new FileInfo("b.contacts.zip", ""), new FileInfo("c.contacts.zip", "")), selected, repo, null));
        assertTrue(await(selected));
        assertEquals(Arrays.asList("d.contacts.zip", "e.calllog.zip"), sortedNames());
        MutableLiveData<Boolean> all = new MutableLiveData<>();
        // Removes every contacts backup but keeps e.calllog.zip.
        BuildersKt.launch(repo, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContactsDeleteBackupsJob(repo, all, null));
        assertTrue(await(all));
        assertEquals(Arrays.asList("e.calllog.zip"), sortedNames());
    }

    @Test
    public void restoringAMissingBackupReportsAnError() throws Exception {
        // gone.contacts.zip was never written, so the restore is expected to end in ERROR rather
        // than stay WORKING.
        assertEquals(ProgressType.ERROR, await(viewModel.observeProgress("gone.contacts.zip")).getProgressType());
    }

    private List<String> sortedNames() {
        String[] names = folder.getRoot().list();
        // Sorted because File.list gives no defined order.
        Arrays.sort(names);
        return Arrays.asList(names);
    }
}
