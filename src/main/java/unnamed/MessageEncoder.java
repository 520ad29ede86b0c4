package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A connection's requests: numbers each one, keeps it until its reply is read and tells its
 * handlers when the connection turns busy (requests awaiting replies) or idle.
 */
final class MessageEncoder implements Protocol {
    private final Map pending = new HashMap();
    private final List handlers = new ArrayList();
    private int nextId = 1;
    private boolean busy;

    synchronized PendingRequest build(Transaction request, RequestMode mode) throws ProtectionException {
        PendingRequest built = new PendingRequest(nextId++, request, mode, this);
        pending.put(new Integer(built.getId()), built);
        changed();
        return built;
    }

    /**
     * Answers at once a request that holds only objects the terminal does not have, from the
     * values kept for them; a reply from the terminal to it is then skipped.
     */
    void track(PendingRequest request) {
        synchronized (this) {
            pending.remove(new Integer(request.getId()));
            changed();
        }
        request.getValue().initialize(-1, request.getMode().getType().getCode(), (short) 0, false);
        request.complete(0);
    }

    /** A released request is no longer awaited: the reader skips a reply to it as one it does not know. */
    synchronized void release(PendingRequest request) {
        pending.remove(new Integer(request.getId()));
        changed();
    }

    public synchronized boolean isKnownType(Integer type) {
        return pending.containsKey(type);
    }

    public synchronized ProtocolMessage getTransaction(Integer type) {
        ProtocolMessage message = new ProtocolMessage(this, (PendingRequest) pending.remove(type));
        changed();
        return message;
    }

    public synchronized void recycle(ProtocolMessage message) {
        pending.put(new Integer(message.getRequest().getId()), message.getRequest());
        changed();
    }

    synchronized void addHandler(ToggleListener handler) {
        handlers.add(handler);
    }

    synchronized boolean isBusy() {
        return !pending.isEmpty();
    }

    private void changed() {
        if (busy != isBusy()) {
            busy = !busy;
            for (int i = 0; i < handlers.size(); i++) {
                ((ToggleListener) handlers.get(i)).onToggle(busy);
            }
        }
    }
}
