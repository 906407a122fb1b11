/*
 * A message base that also exposes its MessageMetadata.
 */
package flags.config;

public interface MessageInfo extends MessageBase {
    MessageMetadata getMessageInfo();
}
