package device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

/**
 * Stands for what the phone's own content providers (contacts, SMS, call log, calendar) share,
 * under Robolectric: rows kept in one SQLite database per provider, starting empty, answering
 * query / insert / update / delete on the URIs a subclass maps (bulkInsert and applyBatch as
 * ContentProvider does them, one operation at a time). A caller's selection is wrapped in
 * parentheses and joined to the URI's own clause with AND, as on the device.
 */
public abstract class DeviceProvider extends ContentProvider {

    /**
     * Where a URI's rows are: the table or view read, the table written, a clause with its
     * arguments narrowing both, values every insert gets, and the order rows come in by default.
     */
    protected static final class Target {
        final String view;
        final String table;
        final String where;
        final String[] args;
        final ContentValues preset = new ContentValues();
        String sort;

        Target(String view, String table, String where, String... args) {
            this.view = view;
            this.table = table;
            this.where = where;
            this.args = args;
        }

        /** The same rows narrowed to the one whose _id is the URI's last segment. */
        Target withId(Uri uri) {
            return new Target(view, table, and(where, "_id=?"), join(args, new String[] {uri.getLastPathSegment()}));
        }
    }

    private final String name;
    private final String[] schema;
    private SQLiteOpenHelper helper;

    protected DeviceProvider(String name, String... schema) {
        this.name = name;
        this.schema = schema;
    }

    /** The rows uri stands for, or null when this provider serves no such URI. */
    protected abstract Target target(Uri uri);

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String sql : schema) {
                    db.execSQL(sql);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    protected final SQLiteDatabase db() {
        return helper.getWritableDatabase();
    }

    private Target find(Uri uri) {
        Target target = target(uri);
        if (target == null) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return target;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Target target = find(uri);
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(target.view);
        if (target.where != null) {
            builder.appendWhere(target.where);
        }
        return builder.query(db(), projection, selection, join(target.args, selectionArgs), null, null,
                sortOrder != null ? sortOrder : target.sort);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Target target = find(uri);
        ContentValues row = values == null ? new ContentValues() : new ContentValues(values);
        row.putAll(target.preset);
        return ContentUris.withAppendedId(uri, db().insertOrThrow(target.table, "_id", row));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Target target = find(uri);
        return db().update(target.table, values, and(target.where, selection), join(target.args, selectionArgs));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Target target = find(uri);
        return db().delete(target.table, and(target.where, selection), join(target.args, selectionArgs));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    static String and(String a, String b) {
        if (a == null || a.isEmpty()) {
            return b;
        }
        return b == null || b.isEmpty() ? a : "(" + a + ") AND (" + b + ")";
    }

    static String[] join(String[] a, String[] b) {
        if (a == null || a.length == 0) {
            return b;
        }
        if (b == null || b.length == 0) {
            return a;
        }
        String[] all = new String[a.length + b.length];
        System.arraycopy(a, 0, all, 0, a.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }
}
