/*
 * Holds the Drive client read by the creator, lister, writer and download tasks in this package,
 * plus a single-thread executor, and acts as a coroutine scope on the IO dispatcher.
 * Factory.createService builds that client: it turns the drive.file scope into a
 * GoogleAccountCredential, selects the device account from the sign-in account, and wraps the
 * credential in DriveRequestInitializer so every request also gets longer timeouts.
 */
package app.drive;

import android.accounts.Account;
import android.content.Context;

import kotlin.collections.SetsKt;
import com.google.api.client.util.Preconditions;
import com.google.api.client.util.Joiner;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;

import java.util.Collection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class DriveServiceHelper implements CoroutineScope {
    public static final Factory FACTORY = new Factory();
    public final Drive drive;
    /**
     * A single-thread executor runs whatever is submitted to it one task at a time, in submission
     * order.
     */
    public final ExecutorService executor;

    public DriveServiceHelper(Drive drive) {
        this.drive = drive;
        ExecutorService executor = Executors.newSingleThreadExecutor();
        this.executor = executor;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Coroutines launched on this scope run on the IO dispatcher.
        return Dispatchers.getIO();
    }

    public static final class Factory {
        // Builds a Drive client authorised for the drive.file scope of the signed-in account.
        public final Drive createService(Context context, GoogleSignInAccount account, String applicationName) {
            Collection collection = SetsKt.setOf("https://www.googleapis.com/auth/drive.file");
            // checkArgument throws IllegalArgumentException for an empty scope set; with the one
            // scope here it passes.
            Preconditions.checkArgument(collection.iterator().hasNext());
            StringBuilder sb = new StringBuilder();
            // The "oauth2: " prefix followed by the space-joined scopes is the scope string
            // GoogleAccountCredential takes; here it is the prefix plus the single drive.file
            // scope.
            sb.append("oauth2: ");
            sb.append(Joiner.on(' ').join(collection));
            GoogleAccountCredential loginGoogle = new GoogleAccountCredential(context, sb.toString());
            String str = account.u;
            Account account2 = null;
            // No Account is built for a null name, so the credential is given null as its selected
            // account.
            if (str != null) {
                account2 = new Account(str, "com.google");
            }
            loginGoogle.setSelectedAccount(account2);
            // Requests use NetHttpTransport and Gson for JSON; DriveRequestInitializer applies the
            // credential before setting timeouts.
            Drive.Builder builder = new Drive.Builder(new NetHttpTransport(), new GsonFactory(), new DriveRequestInitializer(loginGoogle));
            builder.setApplicationName(applicationName);
            // The system property drive.rootUrl points the client at another Drive server (the
            // local stand-in); unset, Google's address stays.
            String rootUrl = System.getProperty("drive.rootUrl");
            if (rootUrl != null) {
                builder.setRootUrl(rootUrl);
            }
            return builder.build();
        }
    }
}
