/*
 * Round-trips each backup kind through BackupUtils. A holder's JSON is written under a generated
 * name into a temporary folder that is made the backup folder. It is then found again with that
 * kind's file filter, read back and parsed, and must serialize to the same JSON. Other tests check
 * that an app's backup file name passes the APK filter and parses back into the app's name,
 * package and version. They also check that scheduled backup nodes survive a Gson round trip, and
 * that the premium flag turns on only after the purchase is recorded.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import app.backup.repo.ApksFileFilter;
import app.backup.repo.CallEventZipFilter;
import app.backup.repo.CallLogFileFilter;
import app.backup.repo.ContactsZipFilter;
import app.backup.repo.SmsFileFilter;

import app.listeners.BackupNodeListType;

import com.google.gson.Gson;
import com.zenvevia.restore.model.AppNode;
import com.zenvevia.restore.model.BackupActionType;
import com.zenvevia.restore.model.BackupNode;
import com.zenvevia.restore.model.BackupType;
import com.zenvevia.restore.model.CalEvent;
import com.zenvevia.restore.model.CalEventsBackupHolder;
import com.zenvevia.restore.model.CallLogBackupHolder;
import com.zenvevia.restore.model.CallLogItem;
import com.zenvevia.restore.model.Contact;
import com.zenvevia.restore.model.ContactPhone;
import com.zenvevia.restore.model.ContactsBackupHolder;
import com.zenvevia.restore.model.Sms;
import com.zenvevia.restore.model.SmsBackupHolder;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackupUtilsTest {
    /**
     * A fresh temporary directory for each test; the round-trip test makes its root the backup
     * folder so that written files land where the filters list.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Writes the holder's text under the kind's new file name and returns what is read back. */
    private String roundTrip(Context context, String name, FileFilter listFilter, String json) {
        assertTrue(BackupUtils.writeBackupFile(context, name, json));
        // Every kind is written into the same folder within one test, so a count of exactly one
        // also proves that each filter rejects the files of the kinds written before it.
        File[] listed = folder.getRoot().listFiles(listFilter);
        assertEquals(1, listed.length);
        assertEquals(name, listed[0].getName());
        // Reads by the listed file's name rather than the name passed in, so the read goes through
        // what the listing actually found.
        return BackupUtils.readBackupFile(context, listed[0].getName());
    }

    @Test
    public void eachBackupKindIsListedAndReadBackEqual() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Must come before every write, because roundTrip lists only the temporary folder and
        // would not find files written anywhere else.
        AppPreferences.getInstance(context).setBackupFolder(folder.getRoot().getAbsolutePath());

        Contact contact = new Contact("7", "Ann Lee");
        contact.getNumbers().add(new ContactPhone("+1 555 0100", 2));
        ContactsBackupHolder contacts = new ContactsBackupHolder(Collections.singletonList(contact));
        // Compares JSON text rather than objects, so the check holds without the model classes
        // defining equals.
        assertEquals(contacts.toGson(), BackupUtils.parseContactsBackup(
                roundTrip(context, BackupUtils.createBackupFileName(), ContactsZipFilter.instance, contacts.toGson())).toGson());

        // The non-ASCII body checks that such characters survive the write and the read.
        SmsBackupHolder sms = new SmsBackupHolder(Arrays.asList(
                new Sms("+15550100", 1_700_000_000_000L, 1, "Grüße, see you at 5", 1, null, "Ann Lee")));
        assertEquals(sms.toGson(), BackupUtils.parseSmsBackup(
                roundTrip(context, BackupUtils.newSmsBackupFileName(), SmsFileFilter.INSTANCE, sms.toGson())).toGson());

        CalEventsBackupHolder events = new CalEventsBackupHolder(Collections.singletonList(new CalEvent(1, 7, null,
                "Trip", null, null, null, 0L, 1L, 0L, 1L, null, null, null, null, null, null, "me", "local", "UTC",
                "0", "0", "0", null)));
        assertEquals(events.toGson(), BackupUtils.parseCalEventsBackup(
                roundTrip(context, BackupUtils.generateBackupFileName(), CallEventZipFilter.instance, events.toGson())).toGson());

        CallLogBackupHolder calls = new CallLogBackupHolder(Collections.singletonList(
                new CallLogItem("+15550100", "Ann Lee", "1700000000000", "125", "2")));
        assertEquals(calls.toGson(), BackupUtils.parseCallLogBackup(
                roundTrip(context, "2024-05-01_10-30-00.calllog.zip", CallLogFileFilter.INSTANCE, calls.toGson())).toGson());
    }

    @Test
    public void appBackupNameIsListedAndParsedBackIntoTheApp() {
        // The slash in the display name must not reach the file name; the parsed name below
        // expects it as an underscore.
        AppNode app = new AppNode("Notes/Pro", "com.example.notes", null, "/data/app/base.apk", 10L, 0L, "2.1", true);
        String name = BackupUtils.getApkFileName(app);
        assertTrue(ApksFileFilter.INSTANCE.accept(new File(folder.getRoot(), name)));
        // This constructor is given only the file name plus placeholder values, so the name,
        // package and version checked below can only come from parsing that name.
        AppNode parsed = new AppNode(name, "", 10L, 0L, "");
        assertEquals("Notes_Pro", parsed.getName());
        assertEquals("com.example.notes", parsed.getPackageName());
        assertEquals("2.1", parsed.getVersionName());
    }

    @Test
    public void scheduledNodesKeepTypeTargetAndSelectionInTheirStoredForm() {
        ArrayList<BackupNode> nodes = new ArrayList<>();
        // The first node has a null selection and the second a one-package list, so both the
        // absent and the present case go through storage.
        nodes.add(new BackupNode(BackupType.AUTO_BACKUP, BackupActionType.DUAL, null, 4, null));
        nodes.add(new BackupNode(BackupType.APPS, BackupActionType.DUAL, Arrays.asList("com.example.notes")));
        // Gson is given the list's generic type from BackupNodeListType because a plain class
        // token would leave the elements as maps rather than BackupNode objects.
        ArrayList<BackupNode> stored = new Gson().fromJson(new Gson().toJson(nodes), new BackupNodeListType().getType());
        assertEquals(BackupType.AUTO_BACKUP, stored.get(0).getBackupType());
        assertEquals(null, stored.get(0).getSelection());
        assertEquals(BackupActionType.DUAL, stored.get(1).getBackupActionType());
        assertEquals(Arrays.asList("com.example.notes"), stored.get(1).getSelection());
    }

    @Test
    public void premiumOnlyOnceTheUpgradeIsPurchased() {
        AppPreferences preferences = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        // A fresh test application starts without the purchase, so the flag must read false before
        // the setter runs.
        assertEquals(false, preferences.isPremiumUser());
        preferences.setPremiumUpgradePurchased();
        assertTrue(preferences.isPremiumUser());
    }
}
