package messaging;

import android.content.Context;

/** Stand-in for in-app messaging's provider-installer holder: the app context. */
public class ClientConfig {
    public Context context;
}
