package flags.config;

/**
 * Stand-in for protobuf-lite's message interface (MessageInfo extends it).
 */
public interface MessageBase {
}
