package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A request sent to the terminal and waiting for its reply. On the wire it is the message id
 * (4 bytes), the request type code (1 byte), the most replies it takes (4 bytes: 0 for one; a Get
 * Next with a timeout takes the following rows, one reply each, up to that many, the last being
 * the end of the table), the body length (4 bytes) and the body: the transaction, with values only
 * for a SET. Its owner is told when each reply arrives.
 */
public final class PendingRequest implements Source {
    private final int id;
    private final Transaction transaction;
    private final RequestMode mode;
    private final MessageEncoder table;
    private SelectionListener owner;

    PendingRequest(int id, Transaction transaction, RequestMode mode, MessageEncoder table) {
        this.id = id;
        this.transaction = transaction;
        this.mode = mode;
        this.table = table;
    }

    public int getId() {
        return id;
    }

    public RequestMode getMode() {
        return mode;
    }

    public void write(SelectionListener owner, OutputStream out) throws IOException {
        this.owner = owner;
        // A request of objects the terminal lacks only is not sent: the connection answers it itself.
        if (!transaction.hasObjects())
            return;
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        transaction.write(new DataOutputStream(body), mode.getType() == RequestType.SET);
        DataOutputStream d = new DataOutputStream(out);
        // Requests are sent from several threads: each message goes out whole.
        synchronized (out) {
            d.writeInt(id);
            d.writeByte(mode.getType().getCode());
            d.writeInt(mode.getTimeout());
            d.writeInt(body.size());
            body.writeTo(d);
            d.flush();
        }
    }

    /** The reply has been read into the transaction: tells the owner, with the reply's code. */
    public void complete(int code) {
        if (owner != null)
            owner.onSelection(new StateEvent(this, code));
    }

    /** Whether its sender waits for the reply (TerminalConnection.sendAndWait). */
    boolean isAwaited() {
        return owner instanceof SyncResponse;
    }

    public Transaction getValue() {
        return transaction;
    }

    /** Released (TerminalConnection.release): a reply that still comes is skipped, and its owner is told no more. */
    public void refresh() {
        owner = null;
        table.release(this);
    }
}
