/*
 * Finds the contact display name for a phone address through a content-provider query, falling
 * back to the address itself when no row matches. Each answer is memoized in a map keyed by the
 * normalized address, so repeat lookups skip the query. Instances come from a SingletonHolder
 * factory whose function reference calls the Context constructor. The coroutine scope reports the
 * IO dispatcher as its context.
 */
package app.drive;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import kotlinx.coroutines.Dispatchers;

import com.zenvevia.restore.model.Sms;

import app.core.SingletonHolder;
import app.core.BackupUtils;

import java.util.HashMap;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ContactNameResolver implements CoroutineScope {
    public static final Factory FACTORY = new Factory();
    public final Context context;
    /**
     * Holds fallbacks as well as real names, so an address with no contact is queried only once.
     * It is a plain HashMap with no locking around reads and writes.
     */
    public final HashMap<String, String> cache;
    public final String[] projection;

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Coroutines launched in this scope run on the IO dispatcher, which suits the blocking
        // query in resolveContactName.
        return Dispatchers.getIO();
    }

    public ContactNameResolver(final Context context) {
        this.context = context;
        this.projection = new String[] { "display_name" };
        this.cache = new HashMap<String, String>();
    }

    public final String resolveContactName(final String adress) {
        Intrinsics.checkNotNullParameter(adress, "adress");
        // Names are cached under the normalized address.
        final String key = BackupUtils.normalizeAddress(adress);
        final String cached = this.cache.get(key);
        if (cached != null) {
            return cached;
        }
        // The URI carries the raw address, not the normalized key, so two spellings that normalize
        // alike share whichever name was cached first.
        final Uri contactsProvider = Uri.withAppendedPath(Sms.Companion.getSINGLE_CONTACT_URI(), Uri.encode(adress));
        Intrinsics.checkNotNullExpressionValue(contactsProvider, "withAppendedPath(\n      \u2026.encode(adress)\n        )");
        final Cursor query = this.context.getContentResolver().query(contactsProvider, this.projection, null, null, null);
        // This value is returned when the cursor is null or has no rows.
        String name = adress;
        if (query != null) {
            try {
                // Only the first matching row is read, even if several contacts match.
                if (query.moveToNext()) {
                    final String displayName = query.getString(query.getColumnIndex("display_name"));
                    // A null display name makes this check throw; the finally block still closes
                    // the cursor, and nothing is cached for that address.
                    Intrinsics.checkNotNullExpressionValue(displayName, "cursor.getString(cursor.\u2026honeLookup.DISPLAY_NAME))");
                    name = displayName;
                }
            }
            finally {
                // Runs even when reading the row throws, so the cursor is always released.
                query.close();
            }
        }
        // Both real names and fallbacks are stored under the normalized key.
        this.cache.put(key, name);
        return name;
    }

    public static final class Factory extends SingletonHolder<ContactNameResolver, Context>
    {
        public Factory() {
            super(ContactNameResolverConstructor.INSTANCE);
        }
    }

    public static final class ContactNameResolverConstructor extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
        public static final ContactNameResolverConstructor INSTANCE;

        static {
            INSTANCE = new ContactNameResolverConstructor();
        }

        @Override
        public final Object invoke(final Object o) {
            final Context context = (Context) o;
            Intrinsics.checkNotNullParameter(context, "p0");
            return new ContactNameResolver(context);
        }

        public ContactNameResolverConstructor() {
            super(1, ContactNameResolver.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
        }
    }
}
