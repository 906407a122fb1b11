package datastore;

import androidx.datastore.core.CorruptionException;

/**
 * Stand-in for the data-store corruption handler's callback: what to use when a file is corrupt.
 */
public interface CorruptionCallback {
    Object handleCorruption(CorruptionException corruptionException);
}
