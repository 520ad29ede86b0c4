package unnamed;

/**
 * Knows the incoming message types: makes a message for a known id and dispatches it once read.
 */
public interface MessageDispatchRegistry {
    boolean contains(Integer messageId);

    ProtocolMessage create(Integer messageId);

    void dispatch(ProtocolMessage message);

    MessageRegistry getDefinitions();
}
