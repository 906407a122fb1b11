package campaigns;

import android.app.Application;

import reactive.ObservableSource;
import time.Clock;

/**
 * Stand-in for in-app messaging's CampaignCacheClient (not served): the fetched campaigns, kept in
 * memory and in storage. One class under two names (campaigncache.CampaignCache extends it).
 */
public class CampaignCacheClient {
    public ProtoStorage storage = new ProtoStorage();
    public Clock clock = new Clock();
    public Application application;
    public Object cachedResponse;

    /**
     * Stand-in for in-app messaging's ProtoStorageClient: keeps the last message written.
     */
    public static final class ProtoStorage {
        private Object stored;

        /** The stored message, if any (the argument stands for the message parser). */
        public ObservableSource read(Object parser) {
            return new ObservableSource() {
                @Override
                public Object get() {
                    synchronized (ProtoStorage.this) {
                        return stored;
                    }
                }
            };
        }

        /** Same as write. */
        public ObservableSource b(Object message) {
            return write(message);
        }

        /** Stores the message when taken; yields nothing. */
        public ObservableSource write(Object message) {
            return new ObservableSource() {
                @Override
                public Object get() {
                    synchronized (ProtoStorage.this) {
                        stored = message;
                    }
                    return null;
                }
            };
        }
    }
}
