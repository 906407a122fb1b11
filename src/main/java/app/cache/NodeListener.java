package app.cache;

import app.crashlytics.ValueCallback;

import java.util.List;

/**
 * Callbacks for inserting a node and for delivering a result.
 */
public interface NodeListener {
    void insertNode(Node parent, int index, List<Node> children, Node node);

    <T> void deliver(T result, ValueCallback callback);

}
