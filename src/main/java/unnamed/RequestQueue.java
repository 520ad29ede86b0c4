package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The requests a settings command queues for one exchange with the terminal, in the order they
 * are sent; the replies come back in the same order.
 */
public final class RequestQueue {
    private final List requests = new ArrayList();

    public final void add(ProtocolObject request) {
        requests.add(request);
    }

    /** The name the tributary table (TributaryConfigTable) queues its requests by. */
    public final void write(ProtocolObject request) {
        add(request);
    }
}
