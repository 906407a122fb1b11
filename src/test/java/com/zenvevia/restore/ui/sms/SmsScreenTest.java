/*
 * Drives the SMS screen under Robolectric against the emulated SMS provider. Setup seeds three
 * messages that form two conversations, because Ann's number is stored in two spellings. The tests
 * back up all messages or a chosen conversation, browse a backup's conversations and messages,
 * restore, delete and upload backups, and use the Drive list. Restoring and deleting on the phone
 * involve the SMS role, which holdSmsRole grants on the shadow RoleManager. In the local restore
 * test, the test feeds the role request's result back to the screen before the second
 * confirmation.
 */
package com.zenvevia.restore.ui.sms;

import static com.zenvevia.restore.ui.ScreenSteps.confirm;
import static com.zenvevia.restore.ui.ScreenSteps.row;
import static com.zenvevia.restore.ui.ScreenSteps.runBackup;
import static com.zenvevia.restore.ui.ScreenSteps.signIn;
import static com.zenvevia.restore.ui.ScreenSteps.titles;
import static com.zenvevia.restore.ui.ScreenSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.role.RoleManager;
import android.content.ContentValues;
import android.database.Cursor;
import android.provider.Telephony;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ConversationAdapter;

import backup.restore.contacts.sms.R;

import com.zenvevia.restore.ui.ScreenSteps;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowRoleManager;

/** The SMS screen's jobs, from the main menu's SMS tile, on the phone's messages. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScreenSteps.ServiceIntentCopies.class)
public class SmsScreenTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ScreenSteps steps;

    @Before
    public void phone() throws Exception {
        // The helper must exist before the messages are seeded, because receive() inserts through
        // steps.app.
        steps = new ScreenSteps(folder.getRoot(), Manifest.permission.READ_SMS, Manifest.permission.READ_CONTACTS);
        // Ann's number in two spellings: one conversation
        receive("555-0100", 1_000L, 1, "hi Ann");
        // Bob's only message; it sits between Ann's two messages by date.
        receive("555-0199", 2_000L, 2, "hi Bob");
        // Same digits as 555-0100 without the dash; the ann() helper expects this to join Ann's
        // conversation.
        receive("5550100", 3_000L, 2, "bye Ann");
    }

    @After
    public void stop() {
        steps.stop();
    }

    /**
     * Inserts one message row with only address, date, type and body set.
     */
    private void receive(String address, long date, int type, String body) {
        ContentValues values = new ContentValues();
        values.put("address", address);
        values.put("date", date);
        values.put("type", type);
        values.put("body", body);
        steps.app.getContentResolver().insert(Telephony.Sms.CONTENT_URI, values);
    }

    /**
     * Snapshots the provider as address|date|type|body strings ordered by date, so a restore must
     * recreate each message in the same order.
     */
    private List<String> phoneMessages() {
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = steps.app.getContentResolver().query(Telephony.Sms.CONTENT_URI, new String[] {"address", "date", "type", "body"}, null, null, "date ASC")) {
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(0) + "|" + cursor.getLong(1) + "|" + cursor.getInt(2) + "|" + cursor.getString(3));
            }
        }
        return rows;
    }

    private String backup(String name) throws Exception {
        return new String(Files.readAllBytes(new File(steps.backups, name).toPath()), StandardCharsets.UTF_8);
    }

    /**
     * SmsActivity exposes its adapter through a getter, unlike the other two screens.
     */
    private static View page(SmsActivity screen, int tab) {
        return screen.getPagerAdapter().getItem(tab).getView();
    }

    /** The user makes this app the default SMS app. */
    private void holdSmsRole() {
        // The role is made available and held; the tests call this either before the screen needs
        // it or just before answering its role request.
        ShadowRoleManager roles = Shadow.extract(steps.app.getSystemService(RoleManager.class));
        roles.addAvailableRole(RoleManager.ROLE_SMS);
        roles.addHeldRole(RoleManager.ROLE_SMS);
    }

    /** Backs up all SMS in a first visit of the screen, to the folder. */
    private String backUpAndLeave() throws Exception {
        // Destroying this visit makes the next steps.open build a fresh screen that loads the
        // folder.
        ActivityController<SmsActivity> first = steps.open(SmsActivity.class);
        page(first.get(), 0).findViewById(R.id.tvBackupAll).performClick();
        runBackup(first.get());
        first.pause().stop().destroy();
        // Takes the last name; the test that backs up twice relies on this being the backup just
        // made.
        return steps.backupNames().get(steps.backupNames().size() - 1);
    }

    /** The position of Ann's conversation (two messages) in a conversation list. */
    private static int ann(RecyclerView conversations) throws Exception {
        until(() -> conversations.getAdapter().getItemCount() == 2);
        return ((ConversationAdapter) conversations.getAdapter()).getCurrentList().get(0).getCount() == 2 ? 0 : 1;
    }

    @Test
    public void backsUpAllSmsToFolderAndDrive() throws Exception {
        signIn();
        SmsActivity screen = steps.open(SmsActivity.class).get();
        // signed in, both switches are on
        page(screen, 0).findViewById(R.id.tvBackupAll).performClick();
        // With both switches on, the backup goes to the folder and to Drive.
        runBackup(screen);
        String name = steps.backupNames().get(0);
        assertTrue(name.endsWith(".sms.zip"));
        assertTrue(backup(name).contains("hi Bob"));
        assertEquals(List.of(name), steps.driveNames());
    }

    @Test
    public void backsUpTheChosenConversation() throws Exception {
        SmsActivity screen = steps.open(SmsActivity.class).get();
        page(screen, 0).findViewById(R.id.tvBackupConversations).performClick();
        // The conversation picker is started for a result, possibly after some delay.
        until(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(335, pick.requestCode);

        // Builds the picker from the intent the screen asked for.
        ConversationSelectorActivity picker = Robolectric.buildActivity(ConversationSelectorActivity.class, pick.intent).setup().get();
        RecyclerView conversations = picker.findViewById(R.id.rc);
        row(conversations, ann(conversations)).performClick();
        // Selecting Ann's conversation and pressing the backup button sets the picker's result.
        picker.findViewById(R.id.fabBackup).performClick();
        // Hands the picker's result back to the screen, as the system would, which starts the
        // backup.
        shadowOf(screen).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        runBackup(screen);
        String saved = backup(steps.backupNames().get(0));
        // Both of Ann's messages are saved, under either spelling of her number, and Bob's is not.
        assertTrue(saved.contains("hi Ann") && saved.contains("bye Ann"));
        assertFalse(saved.contains("hi Bob"));
    }

    @Test
    public void localTabListsNewestFirstAndShowsAConversationOfABackup() throws Exception {
        String older = backUpAndLeave();
        // Without the pause, both backups could get the same name.
        Thread.sleep(1000); // a backup is named by its second
        String newer = backUpAndLeave();

        SmsActivity screen = steps.open(SmsActivity.class).get();
        RecyclerView local = page(screen, 1).findViewById(R.id.rc);
        // The newer backup is listed first.
        until(() -> titles(local).equals(List.of(newer, older)));

        row(local, 0).performClick();
        // Clicking a local backup opens the conversation list of that backup.
        ConversationSelectorActivity browser = Robolectric.buildActivity(ConversationSelectorActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        RecyclerView conversations = browser.findViewById(R.id.rc);
        row(conversations, ann(conversations)).performClick();
        SmsDetailActivity details = Robolectric.buildActivity(SmsDetailActivity.class, shadowOf(browser).getNextStartedActivity()).setup().get();
        RecyclerView messages = details.findViewById(R.id.recyclerView);
        // Ann's messages appear in date order: "hi Ann" at 1,000 ms before "bye Ann" at 3,000 ms.
        assertEquals("hi Ann", ((TextView) row(messages, 0).findViewById(R.id.tvDescription)).getText().toString());
        assertEquals("bye Ann", ((TextView) row(messages, 1).findViewById(R.id.tvDescription)).getText().toString());
    }

    @Test
    public void restoresABackupOnceTheAppIsTheDefaultSmsApp() throws Exception {
        // more than one batch of 30
        for (int i = 0; i < 30; i++) {
            // Thirty more messages make 33 in all. Their dates, 10,000 to 10,029 ms, come after
            // the seeded ones, so the snapshot order stays unique.
            receive("555-0142", 10_000L + i, 1, "message " + i);
        }
        List<String> before = phoneMessages();
        backUpAndLeave();
        // Emptying the provider makes the restore's effect visible.
        steps.app.getContentResolver().delete(Telephony.Sms.CONTENT_URI, null, null);

        SmsActivity screen = steps.open(SmsActivity.class).get();
        row(page(screen, 1).findViewById(R.id.rc), 0).findViewById(R.id.btnRestore).performClick();
        // The first confirmation leads the screen to ask for the SMS role.
        confirm();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.intent.getAction());
        // The role must be held before the result comes back, so the screen finds it granted.
        holdSmsRole();
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, null);
        // A second confirmation is needed before the restore runs.
        confirm();
        until(() -> phoneMessages().equals(before));
    }

    @Test
    public void deletesOneSelectedOrAllBackupsAndUploadsTheSelected() throws Exception {
        String newest = backUpAndLeave();
        String json = backup(newest);
        // Two older copies of the real backup, given times 1_000_000 and 2_000_000, plus a
        // call-log backup that this screen must not list.
        steps.putBackup("2024-01-01_10-00-00.sms.zip", json, 1_000_000L);
        steps.putBackup("2024-02-01_10-00-00.sms.zip", json, 2_000_000L);
        steps.putBackup("2024-01-01_10-00-00.calllog.zip", "{}", 1_000_000L);
        signIn();

        SmsActivity screen = steps.open(SmsActivity.class).get();
        View localPage = page(screen, 1);
        RecyclerView local = localPage.findViewById(R.id.rc);
        until(() -> titles(local).equals(List.of(newest, "2024-02-01_10-00-00.sms.zip", "2024-01-01_10-00-00.sms.zip")));
        row(local, 0).findViewById(R.id.btnDelete).performClick();
        confirm();
        until(() -> local.getChildCount() == 2);
        assertFalse(steps.backupNames().contains(newest));

        // After the first delete, row 0 is the February backup, expected alone on Drive. Deleting
        // row 0 again is expected to leave the January SMS file beside the call-log file.
        // Delete-all is expected to leave only the call-log file.
        steps.uploadThenDeleteThenDeleteAll(screen, page(screen, 0), localPage, 0, List.of("2024-02-01_10-00-00.sms.zip"),
                0, List.of("2024-01-01_10-00-00.calllog.zip", "2024-01-01_10-00-00.sms.zip"), List.of("2024-01-01_10-00-00.calllog.zip"));
    }

    @Test
    public void driveTabConnectsThenListsDownloadsRestoresAndDeletesABackup() throws Exception {
        ActivityController<SmsActivity> controller = steps.open(SmsActivity.class);
        SmsActivity screen = controller.get();
        // The returned list is the Drive page, holding a backup of the seeded messages.
        RecyclerView list = steps.connectBackUpToDriveAndDownload(controller, page(screen, 0), page(screen, 2));

        List<String> before = phoneMessages();
        steps.app.getContentResolver().delete(Telephony.Sms.CONTENT_URI, null, null);
        // With the role already held, this restore is expected to finish without the request and
        // confirmations of the local restore test.
        holdSmsRole();
        row(list, 0).findViewById(R.id.btnRestore).performClick();
        until(() -> phoneMessages().equals(before));

        row(list, 0).findViewById(R.id.btnDelete).performClick();
        confirm();
        until(() -> steps.driveNames().isEmpty());
    }

    @Test
    public void deletingAllSmsOnThePhoneAsksTwice() throws Exception {
        // The role is held before the screen opens, as deleting phone messages needs it here.
        holdSmsRole();
        SmsActivity screen = steps.open(SmsActivity.class).get();
        page(screen, 0).findViewById(R.id.tvDeleteAllSms).performClick();
        confirm();
        // After the first confirmation, all three messages are still on the phone.
        assertEquals(3, phoneMessages().size());
        confirm();
        until(() -> phoneMessages().isEmpty());
    }
}
