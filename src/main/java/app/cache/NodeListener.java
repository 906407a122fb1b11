/*
 * Declares callbacks that insert a key-path node at an index and deliver a result.
 */
package app.cache;

import app.crashlytics.ValueCallback;

import com.airbnb.lottie.model.KeyPath;

import java.util.List;

public interface NodeListener {
    void insertNode(KeyPath parent, int index, List<KeyPath> children, KeyPath node);

    <T> void deliver(T result, ValueCallback callback);

}
