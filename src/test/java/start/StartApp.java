package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import device.PhoneData;
import drivestub.DriveServer;

/**
 * The README's start command: starts the app as Android would, with Robolectric as the host, and
 * does the host's part only. It registers the phone's data (device stand-ins), starts the Drive
 * stand-in and points the app's Drive setting (system property drive.rootUrl) at it, launches the
 * manifest's launcher activity (or -Dactivity=CLASS), runs the main looper, follows the activities
 * the app starts, then prints the texts on screen and writes start.png to screenshotDir.
 * Not part of the normal test run (pom.xml excludes it):
 * mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dactivity=com.zenvevia.restore.ui.MainMenu]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class);
        PhoneData.register();
        DriveServer drive = new DriveServer();
        System.setProperty("drive.rootUrl", drive.start());
        Context context = RuntimeEnvironment.getApplication();

        Intent intent;
        String name = System.getProperty("activity", "");
        if (name.isEmpty()) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        } else {
            intent = new Intent().setClassName(context, name.startsWith(".") ? "com.zenvevia.restore" + name : name);
        }
        ActivityController<? extends Activity> controller = launch(intent);
        // Android starts what the app starts: follow each started activity of this app.
        for (int hop = 0; hop < 10; hop++) {
            Intent next = shadowOf(controller.get()).getNextStartedActivity();
            if (next == null) {
                break;
            }
            ResolveInfo target = context.getPackageManager().resolveActivity(next, 0);
            if (target == null || !context.getPackageName().equals(target.activityInfo.packageName)) {
                System.out.println("started outside the app: " + next);
                continue;
            }
            if (controller.get().isFinishing()) {
                controller.pause().stop().destroy();
            }
            controller = launch(next.setClassName(context, target.activityInfo.name));
        }

        Activity activity = controller.get();
        System.out.println("on screen: " + activity.getClass().getName());
        printTexts(activity.getWindow().getDecorView());
        writePng(activity);
        drive.stop();
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> launch(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        // Runs the main looper over the next 5 s (the splash waits 4 s), letting work that other
        // threads post back to it arrive in between.
        for (int second = 0; second < 5; second++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        return controller;
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static void writePng(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        AtomicInteger result = new AtomicInteger(-1);
        PixelCopy.request(activity.getWindow(), bmp, result::set, new Handler(Looper.getMainLooper()));
        shadowOf(Looper.getMainLooper()).idle();
        File dir = new File(System.getProperty("screenshotDir", "target/screenshots"));
        dir.mkdirs();
        File png = new File(dir, "start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
