/*
 * Collects unrelated static helpers: parsing an RSA public key and checking a SHA1withRSA
 * signature from Base64 text, writing files plus an optional bitmap into a zip archive, and small
 * int conversions, range checks and null checks that throw on bad input. The two security methods
 * share the TAG log tag and report problems in three ways: they log, return false, or throw. The
 * zip method prints its failures and removes the partial archive. The static helpers keep no state
 * between calls, so callers may use them in any order. The class also holds fixed styleable
 * attribute arrays and a shared INSTANCE that serves the two interfaces it implements.
 */
package app.utils;

import android.graphics.Bitmap;
import android.util.Base64;
import android.util.Log;

import bg.m0_2;

import com.google.gson.internal.ObjectConstructor;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;

import app.crashlytics.oi1;

import m8.ba_2;

import s8.x0_2;
import s8.y0_2;
import s8.z0_2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Holds static helpers for RSA key parsing and signature checks, zipping and int range checks,
 * plus the styleable attribute arrays. Its only instance methods override members of ObjectConstructor and
 * x0_2.
 */
public class AppUtils implements ObjectConstructor, x0_2 {

    /**
     * Log tag shared by parsePublicKey and verifySignature, so their warnings and errors appear
     * under one name.
     */
    private static final String TAG = "IABUtil/Security";

    /**
     * Converts a public key string to an actual {@link PublicKey} object.
     *
     * @param encodedPublicKey public key.
     * @return public {@link PublicKey}.
     * @throws IOException if the key specification is invalid
     */
    public static PublicKey parsePublicKey(String encodedPublicKey) throws IOException {
        try {

            // Base64.decode throws IllegalArgumentException for malformed text. That exception is
            // not caught here and reaches the caller unchanged, unlike a bad key spec, which
            // becomes an IOException.
            byte[] decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");

            // The decoded bytes must be an X.509 SubjectPublicKeyInfo encoding of an RSA key,
            // because that is the only spec this factory is given.
            return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));

        } catch (NoSuchAlgorithmException e) {

            // A missing RSA provider is treated as unrecoverable and rethrown unchecked, so
            // callers only have to handle IOException.
            throw new RuntimeException(e);

        } catch (InvalidKeySpecException e) {

            // Decoded bytes that are not a valid X.509 RSA key end up here. The message is logged
            // as a warning, and the same text becomes the IOException message.
            String msg = "Invalid key specification: " + e;
            Log.w(TAG, msg);
            throw new IOException(msg);

        }
    }

    /**
     * Verifies the signature on the data with the given public key.
     * Returns true if the data is correctly signed.
     *
     * @param purchaseData purchase data in the signature request
     * @param signature    signature which is signed with the private key
     * @return true if the signature is valid, false otherwise
     */
    public static Boolean verifySignature(PublicKey publicKey, String purchaseData, String signature) {

        byte[] decodedSignature;
        try {
            // A Base64 failure here is caught and turned into false, so a garbled signature string
            // counts as an invalid signature rather than an error.
            decodedSignature = Base64.decode(signature, Base64.DEFAULT);

        } catch (IllegalArgumentException e) {
            Log.w(TAG, "Base64 decoding failed.");
            return false;
        }

        try {
            // The algorithm must match the one the signer used: a signature made with a different
            // hash fails verify() and yields false.
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(publicKey);
            // The verifier hashes exactly these bytes, so purchaseData must be the same text that
            // was signed. getBytes() encodes it with the platform default charset.
            sig.update(purchaseData.getBytes());

            if (!sig.verify(decodedSignature)) {
                Log.w(TAG, "Signature verification failed...");
                return false;
            }

            return true;

        } catch (NoSuchAlgorithmException e) {
            // Only a missing algorithm escapes as an exception. The invalid key and signature
            // exceptions below are logged and fall through to the final return false.
            throw new RuntimeException(e);

        } catch (InvalidKeyException e) {
            Log.e(TAG, "Invalid key specification.");

        } catch (SignatureException e) {
            Log.e(TAG, "Signature exception.");
        }

        return false;
    }


    /**
     * Writes each file under its base name. Then, only if bitmap is non-null, it adds an
     * "icon.png" entry last. Every exception, including an IOException for a missing input file,
     * is printed; the incomplete archive is then deleted and false returned.
     */
    public static final boolean zipFilesWithIcon(final List<String> _files, Bitmap bitmap, String zipFileNamePath) {
        // The streams are declared outside the try so the finally block can close whichever ones
        // were opened before a failure.
        BufferedInputStream origin = null;
        FileOutputStream dest = null;
        ZipOutputStream out = null;
        try {
            // This one size serves as both the BufferedInputStream buffer size and the length of
            // the chunk array, which is reused for every file and for the bitmap.
            int BUFFER_SIZE = 55545;
            dest = new FileOutputStream(zipFileNamePath);
            out = new ZipOutputStream(new BufferedOutputStream(dest));
            byte data[] = new byte[BUFFER_SIZE];

            // Entries are written in list order. Two paths with the same base name make
            // putNextEntry throw a duplicate-entry ZipException, which lands in the catch block
            // and deletes the archive.
            for (int i = 0; i < _files.size(); i++) {
                Log.v("Compress", "Adding: " + _files.get(i));
                // A missing or unreadable path throws here and abandons every entry already
                // written.
                FileInputStream fi = new FileInputStream(_files.get(i));
                origin = new BufferedInputStream(fi, BUFFER_SIZE);

                // entry name is the part after the last '/'
                ZipEntry entry = new ZipEntry(_files.get(i).substring(_files.get(i).lastIndexOf("/") + 1));
                out.putNextEntry(entry);
                int count;

                // Copies in chunks of up to BUFFER_SIZE bytes until read returns -1. Only count
                // bytes are written because the last chunk is usually partial.
                while ((count = origin.read(data, 0, BUFFER_SIZE)) != -1) {
                    out.write(data, 0, count);
                }
                // Each input is closed before the next one opens. Afterwards origin still refers
                // to the last closed stream, which the finally block closes again with no effect.
                origin.close();
            }
            if (bitmap != null) {
                ZipEntry entry = new ZipEntry("icon.png");
                out.putNextEntry(entry);


                // The bitmap is first encoded fully into memory, then copied through the same
                // buffer loop the files use.
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // A quality of 100 asks the encoder for its highest quality setting.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] byteArray = stream.toByteArray();

                ByteArrayInputStream fi = new ByteArrayInputStream(byteArray);

                int count;
                while ((count = fi.read(data, 0, BUFFER_SIZE)) != -1) {
                    out.write(data, 0, count);
                }
                fi.close();
            }
            // Closing the zip stream writes the archive's central directory and also closes the
            // BufferedOutputStream and dest beneath it. Without this step the archive would be
            // unreadable.
            out.close();
            // The finally block runs before this return, and since the method exits here, the
            // delete below is reached only after an exception.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes in the order origin, out, dest. dest is closed on its own as well, in case
            // the failure came before out was created to wrap it.
            closeQuietly(origin);
            closeQuietly(out);
            closeQuietly(dest);
        }
        // Reached only when an exception was caught. It removes the partial archive, and the
        // boolean from delete() is ignored, so a file that was never created causes no error.
        new File(zipFileNamePath).delete();
        return false;
    }

    /**
     * Accepts null so it can be called with streams that were never opened. Only IOException is
     * swallowed; runtime exceptions still propagate.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Returns an initial capacity that holds expectedSize entries without exceeding the 0.75 load
     * factor. For example, 12 gives 12 / 0.75 + 1 = 17.0, which becomes 17.
     */
    public static int calculateHashMapCapacity(int expectedSize) {
        int res;
        // Negative sizes are returned unchanged rather than rejected. Sizes 0, 1 and 2 just add
        // one, so 2 gives 3.
        if (expectedSize < 0)
            res = expectedSize;
        else if (expectedSize < 3)
            res = expectedSize + 1;
        else if (expectedSize < 1073741824)
            res = (int) (expectedSize / 0.75f + 1f);
        else
            res = Integer.MAX_VALUE;
        return res;
    }

    /**
     * Builds an immutable one-entry map from whichever entry the iterator yields first. For an
     * unordered map that entry is unpredictable, and an empty map makes next() throw
     * NoSuchElementException.
     */
    public static Map singletonFirstEntry(Map entries) {
        Map.Entry it = (Map.Entry) entries.entrySet().iterator().next();
        return Collections.singletonMap(it.getKey(), it.getValue());
    }

    /**
     * Always wraps the executor in a new ExecutorCoroutineDispatcherImpl, whatever its type.
     */
    public static final CoroutineDispatcher toDispatcher(Executor executor) {
        if (executor instanceof m0_2) {
            m0_2 dispatcherExecutor = (m0_2) executor;
        }
        // A new dispatcher is built on every call, so two calls with the same executor return two
        // distinct dispatcher objects.
        return new ExecutorCoroutineDispatcherImpl(executor);
    }

    /**
     * Returns the value unchanged so the check can be used inline, and zero passes. For example,
     * checkNonNegative(-1, "count") throws "count cannot be negative but was: -1".
     */
    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    /**
     * Saturating narrowing: 3000000000L becomes Integer.MAX_VALUE and -3000000000L becomes
     * Integer.MIN_VALUE, while values within the int range pass unchanged.
     */
    public static int clampToInt(long value) {
        return (value > 2147483647L) ? Integer.MAX_VALUE : ((value < -2147483648L) ? Integer.MIN_VALUE : ((int) value));
    }

    /**
     * Detects overflow by narrowing and then comparing as long. For example, 4294967296L narrows
     * to 0, and 0 != 4294967296, so it throws, while 5L round-trips and is returned.
     */
    public static int toIntExact(long value) {
        int result = (int) value;
        if (result != value) {
            throw new IllegalArgumentException(oi1.a("Out of range: %s", Long.valueOf(value)));
        }
        return result;
    }

    /**
     * Shifts ids 0 to 4 up to 1 to 5 and maps every other id, including negatives and 5, to 0. A
     * result of 0 therefore always marks an id outside 0 to 4.
     */
    public static int mapTypeIndex(int typeId) {
        switch (typeId) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            default:
                return 0;
        }
    }

    /**
     * The key is checked first, so when both are null the message reports the null key. For
     * example, key null and value "a" gives "null key in entry: null=a".
     */
    public static void checkKeyValueNotNull(Object key, Object value) {
        if (key == null) {
            String valueStr = String.valueOf(value);
            // The builder capacity of 24 is exactly the length of the fixed prefix. The 26 below
            // is the 21-character value prefix plus the 5 characters of "=null", so only the
            // appended text makes either builder grow.
            throw new NullPointerException(new StringBuilder(valueStr.length() + 24)
                    .append("null key in entry: null=")
                    .append(valueStr).toString());
        } else if (value == null) {
            String keyStr = String.valueOf(key);
            throw new NullPointerException(new StringBuilder(keyStr.length() + 26)
                    .append("null value in entry: ")
                    .append(keyStr).append("=null").toString());
        }
    }

    /**
     * Blocks until the future completes and retries get() after each interrupt instead of giving
     * up. ExecutionException, and the unchecked CancellationException that get() may throw, still
     * reach the caller.
     */
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    // The interrupt is recorded rather than restored at once, because a set flag
                    // would make the next get() throw InterruptedException immediately and the
                    // loop would spin.
                    interrupted = true;
                }
            }
        } finally {
            // restore the interrupt flag swallowed while waiting
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Logs at error level with the exception's stack trace attached, under a fixed tag that
     * differs from TAG.
     */
    public static void logOmidError(String message, Exception e) {
        Log.e("OMIDLIB", message, e);
    }

    @Override
    public Object a_6() {
        // the static field is read only for its side effect of loading z0_2
        y0_2 ignored = z0_2.b;
        // The value from j() is cast to int and then autoboxed, so the Object returned is always
        // an Integer.
        return (int) ba_2.s.a().j();
    }

    /**
     * Gson's ObjectConstructor hook. Each call returns a new empty TreeSet, so no set is shared
     * between results, and because it uses natural ordering, the elements added later must be
     * mutually Comparable.
     */
    @Override
    public Object construct() {
        return new TreeSet<>();
    }

    /**
     * Styleable attribute array. obtainStyledAttributes returns values at the same positions as
     * the array passed in, so inserting, removing or reordering entries shifts the position every
     * reader of the resulting TypedArray relies on.
     */
    public static final int[] ActionBar = {
            com.karumi.dexter.R.attr.background, com.karumi.dexter.R.attr.backgroundSplit, com.karumi.dexter.R.attr.backgroundStacked, com.karumi.dexter.R.attr.contentInsetEnd,
            com.karumi.dexter.R.attr.contentInsetEndWithActions,
            com.karumi.dexter.R.attr.contentInsetLeft,
            com.karumi.dexter.R.attr.contentInsetRight,
            com.karumi.dexter.R.attr.contentInsetStart,
            com.karumi.dexter.R.attr.contentInsetStartWithNavigation,
            com.karumi.dexter.R.attr.customNavigationLayout,
            com.karumi.dexter.R.attr.displayOptions,
            com.karumi.dexter.R.attr.divider,
            com.karumi.dexter.R.attr.elevation,
            com.karumi.dexter.R.attr.height,
            com.karumi.dexter.R.attr.hideOnContentScroll,
            com.karumi.dexter.R.attr.homeAsUpIndicator,
            com.karumi.dexter.R.attr.homeLayout,
            com.karumi.dexter.R.attr.icon,
            com.karumi.dexter.R.attr.indeterminateProgressStyle,
            com.karumi.dexter.R.attr.itemPadding,
            com.karumi.dexter.R.attr.logo,
            com.karumi.dexter.R.attr.navigationMode,
            com.karumi.dexter.R.attr.popupTheme,
            com.karumi.dexter.R.attr.progressBarPadding,
            com.karumi.dexter.R.attr.progressBarStyle,
            com.karumi.dexter.R.attr.subtitle,
            com.karumi.dexter.R.attr.subtitleTextStyle,
            com.karumi.dexter.R.attr.title,
            com.karumi.dexter.R.attr.titleTextStyle
    };
    /**
     * A one-element array, so layout_gravity is always read at position 0.
     */
    public static final int[] ActionBarLayout = {
            android.R.attr.layout_gravity
    };
    public static final int[] ActionMenuItemView = {
            android.R.attr.minWidth
    };
    /**
     * Shares attribute ids such as background and height with ActionBar but places them at
     * different positions, so a position valid for one array cannot be reused for the other.
     */
    public static final int[] ActionMode = {
            com.karumi.dexter.R.attr.background, com.karumi.dexter.R.attr.backgroundSplit,
            com.karumi.dexter.R.attr.closeItemLayout, com.karumi.dexter.R.attr.height,
            com.karumi.dexter.R.attr.subtitleTextStyle, com.karumi.dexter.R.attr.titleTextStyle
    };
    public static final int[] AlertDialog = {
            android.R.attr.layout, com.karumi.dexter.R.attr.buttonIconDimen,
            com.karumi.dexter.R.attr.buttonPanelSideLayout, com.karumi.dexter.R.attr.listItemLayout,
            com.karumi.dexter.R.attr.listLayout, com.karumi.dexter.R.attr.multiChoiceItemLayout,
            com.karumi.dexter.R.attr.showTitle, com.karumi.dexter.R.attr.singleChoiceItemLayout
    };
    public static final int[] AppCompatImageView = {
            android.R.attr.src, com.karumi.dexter.R.attr.srcCompat,
            com.karumi.dexter.R.attr.tint, com.karumi.dexter.R.attr.tintMode
    };
    public static final int[] AppCompatSeekBar = {
            android.R.attr.thumb, com.karumi.dexter.R.attr.tickMark,
            com.karumi.dexter.R.attr.tickMarkTint, com.karumi.dexter.R.attr.tickMarkTintMode
    };
    public static final int[] AppCompatTextHelper = {
            android.R.attr.textAppearance, android.R.attr.drawableTop,
            android.R.attr.drawableBottom, android.R.attr.drawableLeft,
            android.R.attr.drawableRight, android.R.attr.drawableStart,
            android.R.attr.drawableEnd
    };
    public static final int[] AppCompatTextView = {
            android.R.attr.textAppearance, com.karumi.dexter.R.attr.autoSizeMaxTextSize,
            com.karumi.dexter.R.attr.autoSizeMinTextSize, com.karumi.dexter.R.attr.autoSizePresetSizes,
            com.karumi.dexter.R.attr.autoSizeStepGranularity, com.karumi.dexter.R.attr.autoSizeTextType,
            backup.restore.contacts.sms.R.attr.drawableBottomCompat,
            backup.restore.contacts.sms.R.attr.drawableEndCompat,
            backup.restore.contacts.sms.R.attr.drawableLeftCompat,
            backup.restore.contacts.sms.R.attr.drawableRightCompat,
            backup.restore.contacts.sms.R.attr.drawableStartCompat,
            backup.restore.contacts.sms.R.attr.drawableTint,
            backup.restore.contacts.sms.R.attr.drawableTintMode,
            backup.restore.contacts.sms.R.attr.drawableTopCompat,
            backup.restore.contacts.sms.R.attr.emojiCompatEnabled, com.karumi.dexter.R.attr.firstBaselineToTopHeight,
            com.karumi.dexter.R.attr.fontFamily, com.karumi.dexter.R.attr.fontVariationSettings,
            com.karumi.dexter.R.attr.lastBaselineToBottomHeight, com.karumi.dexter.R.attr.lineHeight,
            com.karumi.dexter.R.attr.textAllCaps, backup.restore.contacts.sms.R.attr.textLocale
    };
    /**
     * The two platform attributes come first, at positions 0 and 1, so every non-platform
     * attribute in this array starts at position 2.
     */
    public static final int[] AppTheme = {
            android.R.attr.windowIsFloating, android.R.attr.windowAnimationStyle, com.karumi.dexter.R.attr.actionBarDivider, com.karumi.dexter.R.attr.actionBarItemBackground, com.karumi.dexter.R.attr.actionBarPopupTheme, com.karumi.dexter.R.attr.actionBarSize, com.karumi.dexter.R.attr.actionBarSplitStyle, com.karumi.dexter.R.attr.actionBarStyle, com.karumi.dexter.R.attr.actionBarTabBarStyle, com.karumi.dexter.R.attr.actionBarTabStyle, com.karumi.dexter.R.attr.actionBarTabTextStyle, com.karumi.dexter.R.attr.actionBarTheme, com.karumi.dexter.R.attr.actionBarWidgetTheme, com.karumi.dexter.R.attr.actionButtonStyle, com.karumi.dexter.R.attr.actionDropDownStyle, com.karumi.dexter.R.attr.actionMenuTextAppearance, com.karumi.dexter.R.attr.actionMenuTextColor, com.karumi.dexter.R.attr.actionModeBackground, com.karumi.dexter.R.attr.actionModeCloseButtonStyle, backup.restore.contacts.sms.R.attr.actionModeCloseContentDescription, com.karumi.dexter.R.attr.actionModeCloseDrawable, com.karumi.dexter.R.attr.actionModeCopyDrawable, com.karumi.dexter.R.attr.actionModeCutDrawable, com.karumi.dexter.R.attr.actionModeFindDrawable, com.karumi.dexter.R.attr.actionModePasteDrawable, com.karumi.dexter.R.attr.actionModePopupWindowStyle, com.karumi.dexter.R.attr.actionModeSelectAllDrawable, com.karumi.dexter.R.attr.actionModeShareDrawable, com.karumi.dexter.R.attr.actionModeSplitBackground, com.karumi.dexter.R.attr.actionModeStyle, backup.restore.contacts.sms.R.attr.actionModeTheme, com.karumi.dexter.R.attr.actionModeWebSearchDrawable, com.karumi.dexter.R.attr.actionOverflowButtonStyle, com.karumi.dexter.R.attr.actionOverflowMenuStyle, com.karumi.dexter.R.attr.activityChooserViewStyle, com.karumi.dexter.R.attr.alertDialogButtonGroupStyle, com.karumi.dexter.R.attr.alertDialogCenterButtons, com.karumi.dexter.R.attr.alertDialogStyle, com.karumi.dexter.R.attr.alertDialogTheme, com.karumi.dexter.R.attr.autoCompleteTextViewStyle, com.karumi.dexter.R.attr.borderlessButtonStyle, com.karumi.dexter.R.attr.buttonBarButtonStyle, com.karumi.dexter.R.attr.buttonBarNegativeButtonStyle, com.karumi.dexter.R.attr.buttonBarNeutralButtonStyle, com.karumi.dexter.R.attr.buttonBarPositiveButtonStyle, com.karumi.dexter.R.attr.buttonBarStyle, com.karumi.dexter.R.attr.buttonStyle, com.karumi.dexter.R.attr.buttonStyleSmall, com.karumi.dexter.R.attr.checkboxStyle, com.karumi.dexter.R.attr.checkedTextViewStyle, com.karumi.dexter.R.attr.colorAccent, com.karumi.dexter.R.attr.colorBackgroundFloating, com.karumi.dexter.R.attr.colorButtonNormal, com.karumi.dexter.R.attr.colorControlActivated, com.karumi.dexter.R.attr.colorControlHighlight, com.karumi.dexter.R.attr.colorControlNormal, com.karumi.dexter.R.attr.colorError, com.karumi.dexter.R.attr.colorPrimary, com.karumi.dexter.R.attr.colorPrimaryDark, com.karumi.dexter.R.attr.colorSwitchThumbNormal, com.karumi.dexter.R.attr.controlBackground, com.karumi.dexter.R.attr.dialogCornerRadius, com.karumi.dexter.R.attr.dialogPreferredPadding, com.karumi.dexter.R.attr.dialogTheme, com.karumi.dexter.R.attr.dividerHorizontal, com.karumi.dexter.R.attr.dividerVertical, com.karumi.dexter.R.attr.dropDownListViewStyle, com.karumi.dexter.R.attr.dropdownListPreferredItemHeight, com.karumi.dexter.R.attr.editTextBackground, com.karumi.dexter.R.attr.editTextColor, com.karumi.dexter.R.attr.editTextStyle, com.karumi.dexter.R.attr.homeAsUpIndicator, com.karumi.dexter.R.attr.imageButtonStyle, com.karumi.dexter.R.attr.listChoiceBackgroundIndicator, backup.restore.contacts.sms.R.attr.listChoiceIndicatorMultipleAnimated, backup.restore.contacts.sms.R.attr.listChoiceIndicatorSingleAnimated, com.karumi.dexter.R.attr.listDividerAlertDialog, com.karumi.dexter.R.attr.listMenuViewStyle, com.karumi.dexter.R.attr.listPopupWindowStyle, com.karumi.dexter.R.attr.listPreferredItemHeight, com.karumi.dexter.R.attr.listPreferredItemHeightLarge, com.karumi.dexter.R.attr.listPreferredItemHeightSmall, backup.restore.contacts.sms.R.attr.listPreferredItemPaddingEnd, com.karumi.dexter.R.attr.listPreferredItemPaddingLeft, com.karumi.dexter.R.attr.listPreferredItemPaddingRight, backup.restore.contacts.sms.R.attr.listPreferredItemPaddingStart, com.karumi.dexter.R.attr.panelBackground, com.karumi.dexter.R.attr.panelMenuListTheme, com.karumi.dexter.R.attr.panelMenuListWidth, com.karumi.dexter.R.attr.popupMenuStyle, com.karumi.dexter.R.attr.popupWindowStyle, com.karumi.dexter.R.attr.radioButtonStyle, com.karumi.dexter.R.attr.ratingBarStyle, com.karumi.dexter.R.attr.ratingBarStyleIndicator, com.karumi.dexter.R.attr.ratingBarStyleSmall, com.karumi.dexter.R.attr.searchViewStyle, com.karumi.dexter.R.attr.seekBarStyle, com.karumi.dexter.R.attr.selectableItemBackground, com.karumi.dexter.R.attr.selectableItemBackgroundBorderless, com.karumi.dexter.R.attr.spinnerDropDownItemStyle, com.karumi.dexter.R.attr.spinnerStyle, com.karumi.dexter.R.attr.switchStyle, com.karumi.dexter.R.attr.textAppearanceLargePopupMenu, com.karumi.dexter.R.attr.textAppearanceListItem, com.karumi.dexter.R.attr.textAppearanceListItemSecondary, com.karumi.dexter.R.attr.textAppearanceListItemSmall, com.karumi.dexter.R.attr.textAppearancePopupMenuHeader, com.karumi.dexter.R.attr.textAppearanceSearchResultSubtitle, com.karumi.dexter.R.attr.textAppearanceSearchResultTitle, com.karumi.dexter.R.attr.textAppearanceSmallPopupMenu, com.karumi.dexter.R.attr.textColorAlertDialogListItem, com.karumi.dexter.R.attr.textColorSearchUrl, com.karumi.dexter.R.attr.toolbarNavigationButtonStyle, com.karumi.dexter.R.attr.toolbarStyle, com.karumi.dexter.R.attr.tooltipForegroundColor, com.karumi.dexter.R.attr.tooltipFrameBackground, com.karumi.dexter.R.attr.viewInflaterClass, com.karumi.dexter.R.attr.windowActionBar, com.karumi.dexter.R.attr.windowActionBarOverlay, com.karumi.dexter.R.attr.windowActionModeOverlay, com.karumi.dexter.R.attr.windowFixedHeightMajor, com.karumi.dexter.R.attr.windowFixedHeightMinor, com.karumi.dexter.R.attr.windowFixedWidthMajor, com.karumi.dexter.R.attr.windowFixedWidthMinor, com.karumi.dexter.R.attr.windowMinWidthMajor, com.karumi.dexter.R.attr.windowMinWidthMinor, com.karumi.dexter.R.attr.windowNoTitle
    };
    public static final int[] ButtonBarLayout = {
            com.karumi.dexter.R.attr.allowStacking
    };
    public static final int[] CheckedTextView = {
            android.R.attr.checkMark, backup.restore.contacts.sms.R.attr.checkMarkCompat,
            backup.restore.contacts.sms.R.attr.checkMarkTint, backup.restore.contacts.sms.R.attr.checkMarkTintMode
    };
    public static final int[] CompoundButton = {
            android.R.attr.button, backup.restore.contacts.sms.R.attr.buttonCompat,
            com.karumi.dexter.R.attr.buttonTint, com.karumi.dexter.R.attr.buttonTintMode
    };
    /**
     * The five platform attributes occupy positions 0 to 4, and divider sits at position 5.
     */
    public static final int[] LinearLayoutCompat = {
            android.R.attr.gravity, android.R.attr.orientation,
            android.R.attr.baselineAligned, android.R.attr.baselineAlignedChildIndex,
            android.R.attr.weightSum, com.karumi.dexter.R.attr.divider,
            com.karumi.dexter.R.attr.dividerPadding, com.karumi.dexter.R.attr.measureWithLargestChild,
            com.karumi.dexter.R.attr.showDividers
    };
    public static final int[] ListPopupWindow = {
            android.R.attr.dropDownHorizontalOffset, android.R.attr.dropDownVerticalOffset
    };
    public static final int[] MenuGroup = {
            android.R.attr.enabled, android.R.attr.id, android.R.attr.visible,
            android.R.attr.menuCategory, android.R.attr.orderInCategory,
            android.R.attr.checkableBehavior
    };
    /**
     * Thirteen platform attributes come first, so the first non-platform attribute, actionLayout,
     * is at position 13.
     */
    public static final int[] MenuItem = {
            android.R.attr.icon, android.R.attr.enabled, android.R.attr.id,
            android.R.attr.checked, android.R.attr.visible, android.R.attr.menuCategory,
            android.R.attr.orderInCategory, android.R.attr.title,
            android.R.attr.titleCondensed, android.R.attr.alphabeticShortcut,
            android.R.attr.numericShortcut, android.R.attr.checkable,
            android.R.attr.onClick, com.karumi.dexter.R.attr.actionLayout,
            com.karumi.dexter.R.attr.actionProviderClass, com.karumi.dexter.R.attr.actionViewClass,
            com.karumi.dexter.R.attr.alphabeticModifiers, com.karumi.dexter.R.attr.contentDescription,
            com.karumi.dexter.R.attr.iconTint, com.karumi.dexter.R.attr.iconTintMode,
            com.karumi.dexter.R.attr.numericModifiers, com.karumi.dexter.R.attr.showAsAction,
            com.karumi.dexter.R.attr.tooltipText
    };
    public static final int[] MenuView = {
            android.R.attr.windowAnimationStyle, android.R.attr.itemTextAppearance,
            android.R.attr.horizontalDivider, android.R.attr.verticalDivider,
            android.R.attr.headerBackground, android.R.attr.itemBackground,
            android.R.attr.itemIconDisabledAlpha, com.karumi.dexter.R.attr.preserveIconSpacing,
            com.karumi.dexter.R.attr.subMenuArrow
    };
    public static final int[] PopupWindow = {
            android.R.attr.popupBackground, android.R.attr.popupAnimationStyle,
            com.karumi.dexter.R.attr.overlapAnchor
    };
    public static final int[] RecycleListView = {
            com.karumi.dexter.R.attr.paddingBottomNoButtons, com.karumi.dexter.R.attr.paddingTopNoTitle
    };
    /**
     * The seven platform attributes at positions 0 to 6 come before the mixed non-platform
     * attributes, whose positions begin at 7.
     */
    public static final int[] SearchView = {
            android.R.attr.textAppearance, android.R.attr.focusable,
            android.R.attr.maxWidth, android.R.attr.text,
            android.R.attr.hint, android.R.attr.inputType,
            android.R.attr.imeOptions, backup.restore.contacts.sms.R.attr.animateMenuItems,
            backup.restore.contacts.sms.R.attr.animateNavigationIcon,
            backup.restore.contacts.sms.R.attr.autoShowKeyboard, com.karumi.dexter.R.attr.closeIcon,
            com.karumi.dexter.R.attr.commitIcon, com.karumi.dexter.R.attr.defaultQueryHint,
            com.karumi.dexter.R.attr.goIcon, com.karumi.dexter.R.attr.headerLayout,
            backup.restore.contacts.sms.R.attr.hideNavigationIcon,
            com.karumi.dexter.R.attr.iconifiedByDefault, com.karumi.dexter.R.attr.layout,
            com.karumi.dexter.R.attr.queryBackground, com.karumi.dexter.R.attr.queryHint,
            com.karumi.dexter.R.attr.searchHintIcon, com.karumi.dexter.R.attr.searchIcon,
            backup.restore.contacts.sms.R.attr.searchPrefixText,
            com.karumi.dexter.R.attr.submitBackground, com.karumi.dexter.R.attr.suggestionRowLayout,
            backup.restore.contacts.sms.R.attr.useDrawerArrowDrawable, com.karumi.dexter.R.attr.voiceIcon
    };
    public static final int[] Spinner = {
            android.R.attr.entries, android.R.attr.popupBackground,
            android.R.attr.prompt, android.R.attr.dropDownWidth,
            com.karumi.dexter.R.attr.popupTheme
    };
    public static final int[] SwitchCompat = {
            android.R.attr.textOn,
            android.R.attr.textOff, android.R.attr.thumb, com.karumi.dexter.R.attr.showText, com.karumi.dexter.R.attr.splitTrack, com.karumi.dexter.R.attr.switchMinWidth, com.karumi.dexter.R.attr.switchPadding, com.karumi.dexter.R.attr.switchTextAppearance, com.karumi.dexter.R.attr.thumbTextPadding, com.karumi.dexter.R.attr.thumbTint, com.karumi.dexter.R.attr.thumbTintMode, com.karumi.dexter.R.attr.track, com.karumi.dexter.R.attr.trackTint, com.karumi.dexter.R.attr.trackTintMode
    };
    /**
     * Holds two distinct fontFamily attributes: the platform one at position 10 and a non-platform
     * one at position 12. Readers must choose by position, since the names alone do not tell them
     * apart.
     */
    public static final int[] TextAppearance = {
            android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, com.karumi.dexter.R.attr.fontFamily, com.karumi.dexter.R.attr.fontVariationSettings, com.karumi.dexter.R.attr.textAllCaps, backup.restore.contacts.sms.R.attr.textLocale
    };
    public static final int[] Toolbar = {
            android.R.attr.gravity, android.R.attr.minHeight, com.karumi.dexter.R.attr.buttonGravity, com.karumi.dexter.R.attr.collapseContentDescription, com.karumi.dexter.R.attr.collapseIcon, com.karumi.dexter.R.attr.contentInsetEnd, com.karumi.dexter.R.attr.contentInsetEndWithActions, com.karumi.dexter.R.attr.contentInsetLeft, com.karumi.dexter.R.attr.contentInsetRight, com.karumi.dexter.R.attr.contentInsetStart, com.karumi.dexter.R.attr.contentInsetStartWithNavigation, com.karumi.dexter.R.attr.logo, com.karumi.dexter.R.attr.logoDescription, com.karumi.dexter.R.attr.maxButtonHeight, com.karumi.dexter.R.attr.menu, com.karumi.dexter.R.attr.navigationContentDescription, com.karumi.dexter.R.attr.navigationIcon, com.karumi.dexter.R.attr.popupTheme, com.karumi.dexter.R.attr.subtitle, com.karumi.dexter.R.attr.subtitleTextAppearance, com.karumi.dexter.R.attr.subtitleTextColor, com.karumi.dexter.R.attr.title, com.karumi.dexter.R.attr.titleMargin, com.karumi.dexter.R.attr.titleMarginBottom, com.karumi.dexter.R.attr.titleMarginEnd, com.karumi.dexter.R.attr.titleMarginStart, com.karumi.dexter.R.attr.titleMarginTop, com.karumi.dexter.R.attr.titleMargins, com.karumi.dexter.R.attr.titleTextAppearance, com.karumi.dexter.R.attr.titleTextColor
    };
    /**
     * Two distinct theme attributes appear, the platform one at position 0 and a non-platform one
     * at position 4.
     */
    public static final int[] View = {
            android.R.attr.theme, android.R.attr.focusable, com.karumi.dexter.R.attr.paddingEnd, com.karumi.dexter.R.attr.paddingStart, com.karumi.dexter.R.attr.theme
    };
    public static final int[] ViewBackgroundHelper = {
            android.R.attr.background, com.karumi.dexter.R.attr.backgroundTint, com.karumi.dexter.R.attr.backgroundTintMode
    };
    /**
     * Holds only platform attributes, in the order id, layout, inflatedId, at positions 0, 1 and
     * 2.
     */
    public static final int[] ViewStubCompat = {
            android.R.attr.id, android.R.attr.layout, android.R.attr.inflatedId
    };
    /**
     * Created during class initialization after every array above, because static initializers run
     * in textual order. It gives the interface methods a receiver without creating a new object
     * each time.
     */
    public static final AppUtils INSTANCE = new AppUtils();
}
