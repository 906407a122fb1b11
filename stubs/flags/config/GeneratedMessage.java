package flags.config;

/**
 * Stand-in for protobuf-lite's generated message base: holds the message's unknown fields.
 */
public abstract class GeneratedMessage implements MessageBase {
    public UnknownFieldData unknownFields = UnknownFieldData.DEFAULT_INSTANCE;
}
