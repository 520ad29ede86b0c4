package unnamed;

import java.util.ArrayList;
import java.util.List;

import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ServiceManager;

/**
 * The CONNECTION model: the terminal connection's data service, and the circuits of the terminal,
 * by name. It holds no circuits until some are added.
 */
public final class ConnectionService extends ServiceComponentBase implements ConnectionModel, ConnectionHolder {
    private final List circuits = new ArrayList();
    private final Owner connection;

    public ConnectionService(ServiceDescriptor descriptor, ServiceManager manager, Owner connection) {
        super(descriptor);
        this.connection = connection;
    }

    public Owner getConnection() {
        return connection;
    }

    public synchronized PortLink[] getCircuits() {
        return (PortLink[]) circuits.toArray(new PortLink[circuits.size()]);
    }

    public synchronized boolean contains(Object name) {
        for (int i = 0; i < circuits.size(); i++) {
            if (((PortLink) circuits.get(i)).getName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    public boolean isDuplicateName(Object name) {
        return contains(name);
    }
}
