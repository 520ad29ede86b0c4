package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * One message from the terminal: a header of the id of the request it answers (4 bytes), its type
 * (1 byte) and its body length (4 bytes), as PendingRequest writes requests, then the body. The
 * body is the request's transaction with the terminal's status and values; type 0 is an error
 * reply whose objects carry no values, any other type is the request's own.
 */
public final class ProtocolMessage implements Interpreter {
    private static final int HEADER_LENGTH = 9;

    private final Protocol protocol;
    private final PendingRequest request;
    private int id;
    private int type;
    private int bodyLength;

    public ProtocolMessage(Protocol protocol) {
        this(protocol, null);
    }

    ProtocolMessage(Protocol protocol, PendingRequest request) {
        this.protocol = protocol;
        this.request = request;
    }

    public void readHeader(InputStream in) throws IOException {
        DataInputStream data = new DataInputStream(in);
        id = data.readInt();
        type = data.readUnsignedByte();
        bodyLength = data.readInt();
    }

    /** The key the protocol knows the message by: the id of the request it answers. */
    public Integer getType() {
        return new Integer(id);
    }

    public void copyHeader(ProtocolMessage header) {
        id = header.id;
        type = header.type;
        bodyLength = header.bodyLength;
    }

    public int getBodyLength() {
        return bodyLength;
    }

    public int getMessageLength() {
        return HEADER_LENGTH + bodyLength;
    }

    /**
     * Reads the body into the request's transaction and tells the request's owner: code 0, or 1
     * when the body does not decode (the stream stays in step, the whole body being read first).
     */
    public Interpreter readBody(DataInputStream in, int length) throws IOException {
        byte[] body = new byte[length];
        in.readFully(body);
        int code = 0;
        try {
            request.getValue().read(new DataInputStream(new ByteArrayInputStream(body)), type != 0, type);
        } catch (IOException e) {
            System.out.println("Protocol Error: " + e.getMessage());
            code = 1;
        }
        // A reply its sender waits for (sendAndWait: the opening of a connection, which a model's run may
        // make while it holds the lock) ends no run: it is handed over without the lock.
        boolean locked = !request.isAwaited();
        if (locked) wmt.common.framework.ServiceComponentBase.REPLY_LOCK.lock();
        try {
            request.complete(code);
        } finally {
            if (locked) wmt.common.framework.ServiceComponentBase.REPLY_LOCK.unlock();
        }
        return this;
    }

    /**
     * A Get Notify request takes a further reply each time its objects change; a Get Next with a
     * timeout (a walk) takes the table's following rows until its end, a reply without values.
     */
    public boolean isReusable() {
        RequestType requested = request.getMode().getType();
        return requested == RequestType.NGET || requested == RequestType.NGET_NEXT
            || requested == RequestType.GET_NEXT && request.getMode().getTimeout() > 0 && type != 0;
    }

    PendingRequest getRequest() {
        return request;
    }
}
