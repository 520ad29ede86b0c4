package portal.core.protocol.commander;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.ColumnInfo;
import unnamed.DatabaseContext;
import unnamed.ObjectDefinitions;
import unnamed.ProtocolObject;
import unnamed.RemoteService;
import unnamed.RequestMode;
import unnamed.RequestType;
import unnamed.TerminalConnection;
import unnamed.Transaction;
import unnamed.VersionNumber;
import wmt.common.framework.ConnectionManager;

/**
 * Runs single protocol requests by hand: builds the object named by its definition, context and
 * instance, sends it to the target terminal and hands the reply to the listener.
 */
final class CommandEngine {
    private static final int TIMEOUT = 30000;
    private final ReplyListener listener;

    CommandEngine(ReplyListener listener) {
        this.listener = listener;
    }

    void get(String target, String context, String object, String instance, RequestType type) {
        send(target, context, object, instance, null, type);
    }

    void getNext(String target, String context, String object, String instance, RequestType type) {
        send(target, context, object, instance, null, type);
    }

    void set(String target, String context, String object, String instance, byte[] value) {
        send(target, context, object, instance, value, RequestType.SET);
    }

    private void send(String target, String context, String object, String instance, byte[] value, RequestType type) {
        try {
            ColumnInfo info = ObjectDefinitions.getInstance().getObject(object);
            if (info == null) {
                throw new IllegalArgumentException("Unknown object " + object);
            }
            ProtocolObject entry = ObjectDefinitions.createObjectType(info, new VersionNumber(Integer.parseInt(instance)),
                                                                      DatabaseContext.create(context, true));
            if (value != null) {
                ByteArrayOutputStream frame = new ByteArrayOutputStream();
                DataOutputStream out = new DataOutputStream(frame);
                out.writeInt(info.getId());
                out.writeShort(value.length);
                out.write(value);
                entry.read(new DataInputStream(new ByteArrayInputStream(frame.toByteArray())), true);
            }
            Transaction request = new Transaction(entry);
            listener.onText(type + " " + object + " " + context + "." + instance + " at " + target);
            TerminalConnection connection = ConnectionManager.getInstance().getConnection(new RemoteService(target));
            // A notifying request takes a further reply each time its objects change. Every reply is
            // printed as it comes, on the connection's reading thread, so replies and notices keep the
            // order the terminal sent them; the first is waited for as sendAndWait waits.
            CountDownLatch first = new CountDownLatch(1);
            connection.send(event -> {
                print(target, event.getCode() == 0 ? event.getState() : null);
                first.countDown();
            }, null, request, RequestMode.of(type));
            if (!first.await(TIMEOUT, TimeUnit.MILLISECONDS)) {
                print(target, null);
            }
        } catch (Exception e) {
            listener.onText("Error: " + e.getMessage());
        }
    }

    private void print(String target, Transaction reply) {
        if (reply == null) {
            listener.onText("No reply from " + target);
        } else {
            listener.writeReply(reply);
        }
    }
}
