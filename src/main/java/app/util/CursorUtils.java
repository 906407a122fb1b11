/*
 * Groups unrelated static helpers: ViewModel creation extras lookup, cursor column lookup with a
 * quoted fallback, a media content URI test, string interleaving, C-style escaping of a byte
 * string, null and membership checks, and writing a JsonElement through Gson. The methods share no
 * state, and the singleton instance implements x0_2 through a_6.
 */
package app.util;

import android.database.Cursor;
import android.net.Uri;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.gms.common.internal.Objects;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import m8.ac_2;
import m8.r6_2;
import m8.zb_2;

import s8.x0_2;
import s8.y0_2;
import s8.z0_2;

public final class CursorUtils implements x0_2 {
    public static final CursorUtils instance = new CursorUtils();

    public static final CreationExtras getDefaultCreationExtras(ViewModelStoreOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        CreationExtras extras;
        // Owners that provide a default factory supply their own extras; any other owner gets
        // CreationExtras.Empty.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            extras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(extras, "{\n        owner.defaultV\u2026ModelCreationExtras\n    }");
        } else {
            extras = CreationExtras.Empty.INSTANCE;
        }
        return extras;
    }

    public static int getColumnIndexCompat(Cursor cursor, String s) {
        int columnIndex = cursor.getColumnIndex(s);
        if (columnIndex >= 0) {
            return columnIndex;
        }
        // A name missing as written is retried wrapped in backticks, so order falls back to
        // `order`. If that is also absent, getColumnIndexOrThrow throws IllegalArgumentException.
        return cursor.getColumnIndexOrThrow("`" + s + "`");
    }

    public static boolean isMediaUri(Uri uri) {
        // Only content URIs whose authority is exactly media pass; null gives false.
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    public static String interleave(String first, String second) {
        int difference = first.length() - second.length();
        // first must be as long as second or one character longer, else IllegalArgumentException.
        // Characters alternate starting with first, so ace and bd give abcde.
        if (difference < 0 || difference > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        int length = first.length();
        int capacity = second.length() + length;
        StringBuilder builder = new StringBuilder(capacity);
        for (int index = 0; index < first.length(); index++) {
            builder.append(first.charAt(index));
            if (second.length() > index) {
                builder.append(second.charAt(index));
            }
        }
        return builder.toString();
    }

    /**
     * Quote, apostrophe and backslash (codes 34, 39, 92) get a backslash, and bytes 7 to 13 use
     * named escapes like \n. Printable ASCII 32 to 126 passes through, and every other byte
     * becomes a three-digit octal escape.
     */
    public static String escapeCString(r6_2 byteString) {
        StringBuilder builder = new StringBuilder(byteString.m());
        for (int i = 0; i < byteString.m(); i++) {
            byte b = byteString.g(i);
            if (b != 34) {
                if (b != 39) {
                    if (b != 92) {
                        switch (b) {
                            case 7:
                                builder.append("\\a");
                                break;
                            case 8:
                                builder.append("\\b");
                                break;
                            case 9:
                                builder.append("\\t");
                                break;
                            case 10:
                                builder.append("\\n");
                                break;
                            case 11:
                                builder.append("\\v");
                                break;
                            case 12:
                                builder.append("\\f");
                                break;
                            case 13:
                                builder.append("\\r");
                                break;
                            default:
                                if (b >= 32 && b <= 126) {
                                    builder.append((char) b);
                                    break;
                                } else {
                                    // Octal escape for non-printable bytes
                                    builder.append('\\');
                                    // Bytes are signed, so the top digit masks the two high bits
                                    // after an unsigned shift: byte -1 (0xFF) gives digits 3, 7,
                                    // 7, written \377, and byte 0 gives \000.
                                    builder.append((char) ((b >>> 6 & 3) + 48));
                                    builder.append((char) ((b >>> 3 & 7) + 48));
                                    builder.append((char) ((b & 7) + 48));
                                    break;
                                }
                        }
                    } else {
                        builder.append("\\\\");
                    }
                } else {
                    builder.append("\\'");
                }
            } else {
                builder.append("\\\"");
            }
        }
        return builder.toString();
    }

    @Override
    public Object a_6() {
        y0_2 key = z0_2.b;
        return ((ac_2) zb_2.s.r.a()).a();
    }

    /**
     * A null o throws NullPointerException with a message such as at index 3.
     */
    public static Object requireNonNullAt(Object o, int index) {
        if (o == null) {
            throw new NullPointerException(new StringBuilder(20).append("at index ").append(index).toString());
        }
        return o;
    }

    /**
     * A null array counts as empty and yields false. Elements are compared with Objects.equal, so
     * a null o matches a null element.
     */
    public static boolean containsElement(Object[] os, Object o) {
        int count = os != null ? os.length : 0;
        int index = 0;
        while (index < count) {
            if (!Objects.equal(os[index], o)) {
                index++;
                continue;
            }
            if (index >= 0) {
                return true;
            }
            break;
        }
        return false;
    }

    /**
     * Serializes listener into subscriber using Gson's built-in JsonElement adapter; write
     * failures surface as IOException.
     */
    public static void register(JsonElement listener, JsonWriter subscriber) throws IOException {
        ((TypeAdapter) TypeAdapters.JSON_ELEMENT).write(subscriber, (Object) listener);
    }
}
