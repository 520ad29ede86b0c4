package unnamed;

/**
 * What a connection's reader asks about incoming messages: whether it waits for a message with
 * this key, the message to read it into, and taking that message back for further replies.
 */
public interface Protocol {
    boolean isKnownType(Integer type);

    ProtocolMessage getTransaction(Integer type);

    void recycle(ProtocolMessage message);
}
