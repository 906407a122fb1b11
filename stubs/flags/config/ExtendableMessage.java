package flags.config;

/**
 * Stand-in for protobuf-lite's extendable message: a generated message with an extension field set.
 */
public abstract class ExtendableMessage extends GeneratedMessage {
    public FieldSet extensions = new FieldSet();
}
