/*
 * Builds APK zips with AppUtils.zipFilesWithIcon from small text files in a temporary folder, then
 * reads them back with ZipFile to check entry names, order and content. With an icon, the APKs
 * come first under their base names and icon.png comes last. With a null icon, only the APKs are
 * stored.
 */
package app.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Creates a file with the given name in the temporary folder that holds the text's UTF-8
     * bytes, so its content can be recognised when read back.
     */
    private File apk(String name, String content) throws IOException {
        File file = folder.newFile(name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /**
     * Keeps the entries in the order they are enumerated, so comparing with a list also checks
     * that order.
     */
    private static List<String> names(ZipFile zip) {
        List<String> names = new ArrayList<>();
        for (ZipEntry entry : Collections.list(zip.entries())) {
            names.add(entry.getName());
        }
        return names;
    }

    @Test
    public void zipFilesWithIconStoresEachApkUnderItsBaseNameThenTheIcon() throws IOException {
        File base = apk("base.apk", "base code");
        File split = apk("split_config.en.apk", "split code");
        // An 8 by 8 red bitmap; only a non-empty icon.png entry is checked, not its pixels.
        Bitmap icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        icon.eraseColor(Color.RED);
        String zipPath = new File(folder.getRoot(), "app.zip").getPath();

        // The paths given are full paths under the temporary folder, yet the entries are expected
        // under the bare file names.
        AppUtils.zipFilesWithIcon(Arrays.asList(base.getPath(), split.getPath()), icon, zipPath);

        try (ZipFile zip = new ZipFile(zipPath)) {
            assertEquals(Arrays.asList("base.apk", "split_config.en.apk", "icon.png"), names(zip));
            assertArrayEquals("base code".getBytes(StandardCharsets.UTF_8),
                    zip.getInputStream(zip.getEntry("base.apk")).readAllBytes());
            assertTrue(zip.getInputStream(zip.getEntry("icon.png")).readAllBytes().length > 0);
        }
    }

    @Test
    public void zipFilesWithIconWithoutIconHoldsOnlyTheApks() throws IOException {
        File base = apk("base.apk", "base code");
        String zipPath = new File(folder.getRoot(), "app.zip").getPath();

        AppUtils.zipFilesWithIcon(Collections.singletonList(base.getPath()), null, zipPath);

        try (ZipFile zip = new ZipFile(zipPath)) {
            assertEquals(Collections.singletonList("base.apk"), names(zip));
        }
    }
}
