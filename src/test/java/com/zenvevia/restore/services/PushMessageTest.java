/*
 * Robolectric tests of the push-message service. receive builds a data bundle with a title, a
 * body, an image URL and an optional target package, passes it to a freshly created
 * MyFirebaseMessagingService, and reads back the notification the service posted under id 1. One
 * test serves a small PNG from a loopback HTTP server, so the picture can be fetched and then
 * found in the notification's picture extra. The other test installs a package and follows the
 * content intent through TargetLauncherActivity to that app.
 */
package com.zenvevia.restore.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.zenvevia.restore.ui.MainMenu;
import com.zenvevia.restore.ui.TargetLauncherActivity;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cd.y_2;
import device.PhoneData;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /** Hands the service a data message, as the messaging host does, and returns what it posted. */
    private Notification receive(String imageUrl, String targetPackage) {
        Bundle data = new Bundle();
        data.putString("TITLE", "New backup tips");
        data.putString("BODY", "Back up your SMS before switching phones.");
        data.putString("IMAGE_URL", imageUrl);
        // TARGET_PACKAGE is left out of the bundle entirely when null, so the first test sends a
        // message with no target key at all rather than one with an empty value.
        if (targetPackage != null) {
            data.putString("TARGET_PACKAGE", targetPackage);
        }
        // The service is built and created anew on every call, so nothing from an earlier message
        // carries over into the one under test.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().d(new y_2(data));
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // Only notification id 1 is read; if the service posted under another id, this returns
        // null and the later assertions fail on it.
        return shadowOf(notifications).getNotification(1);
    }

    @Test
    public void aMessageBecomesANotificationWithItsPictureOpeningTheMainMenu() throws Exception {
        // The message's picture, served on this machine.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4×4 bitmap compressed to PNG gives real image bytes that the notification can decode;
        // PNG is lossless, so the quality argument has no effect.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 makes the system pick a free port on the loopback address, which getAddress
        // reports back when the URL is built.
        HttpServer images = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        images.createContext("/tip.png", exchange -> {
            // The content length is sent as the exact byte count before the body is written, then
            // the exchange is closed.
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        images.start();
        Notification shown = receive("http://127.0.0.1:" + images.getAddress().getPort() + "/tip.png", null);
        // The picture is asserted after the server has stopped, so the download must already have
        // finished inside receive.
        images.stop(0);
        assertEquals("New backup tips", shadowOf(shown).getContentTitle().toString());
        assertEquals("Back up your SMS before switching phones.", shadowOf(shown).getContentText().toString());
        assertNotNull(shown.extras.getParcelable(Notification.EXTRA_PICTURE));
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainMenu.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void aTargetPackageOpensThatAppThroughTheLauncherScreen() throws Exception {
        File apk = File.createTempFile("app", ".apk");
        PhoneData.installApp(app, "org.example.notes", "Notes", "1.0", apk);
        // An empty image URL goes with the target package, because this test checks only where the
        // notification leads.
        Intent opens = shadowOf(receive("", "org.example.notes").contentIntent).getSavedIntent();
        assertEquals(TargetLauncherActivity.class.getName(), opens.getComponent().getClassName());
        TargetLauncherActivity launcher = Robolectric.buildActivity(TargetLauncherActivity.class, opens).setup().get();
        // Building the launcher activity from the saved intent makes it start the target app, so
        // the next started activity belongs to the installed package.
        assertEquals("org.example.notes", shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());
    }
}
