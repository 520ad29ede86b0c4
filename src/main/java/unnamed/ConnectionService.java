package unnamed;

import java.util.ArrayList;
import java.util.List;

import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ServiceManager;

/** The CONNECTION model: the circuits of the terminal, by name. It holds none until some are added. */
public final class ConnectionService extends ServiceComponentBase implements ConnectionModel {
    private final List circuits = new ArrayList();

    public ConnectionService(ServiceDescriptor descriptor, ServiceManager manager) {
        super(descriptor);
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
