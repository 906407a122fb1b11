package flags.config;

/**
 * Stand-in for protobuf-lite's per-message metadata (what MessageInfo.getMessageInfo returns).
 */
public interface MessageMetadata {
}
