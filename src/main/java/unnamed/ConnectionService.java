package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ServiceManager;

/**
 * The CONNECTION model: the terminal connection's data service, and the circuits of the terminal,
 * by name. The circuits are the rows of the terminal's circuit table (ChannelModel2), each between
 * the display ports of its two ends, from the first port of each end's range; they are read again
 * each time the table or the ports change. The model is ready once they are first read.
 */
public final class ConnectionService extends ServiceComponentBase implements ConnectionModel, ConnectionHolder {
    private List circuits = new ArrayList();
    private final Owner connection;
    private MonitorSettings table;
    private Accessor ports;
    private final Callback listener = new Callback() {
        public void run() {
            readCircuits();
        }
    };

    public ConnectionService(ServiceDescriptor descriptor, ServiceManager manager, Owner connection) {
        super(descriptor);
        this.connection = connection;
    }

    public Owner getConnection() {
        return connection;
    }

    /** Ready once the circuits are read. */
    protected void onPrepareService() {
        if (table == null) {
            Scope scope = new Scope(connection);
            table = ChannelModel2.getOrCreate(scope);
            ports = ConnectionPort.createDisplayMap(scope);
        }
        table.addListener(listener);
        ports.addListener(listener);
        readCircuits();
    }

    protected void onCancelService() {
        table.removeListener(listener);
        ports.removeListener(listener);
        super.onCancelService();
    }

    void readCircuits() {
        if (!table.hasOutput() || !ports.hasOutput()) {
            return;
        }
        Map map = (Map) ports.getValue();
        List read = new ArrayList();
        for (int i = 0; i < table.getRowCount(); i++) {
            CircuitConnectable a = (CircuitConnectable) table.getValue(i, ChannelModel2.portPairs[0].connectable);
            CircuitConnectable b = (CircuitConnectable) table.getValue(i, ChannelModel2.portPairs[1].connectable);
            IntRange rangeA = (IntRange) table.getValue(i, ChannelModel2.portPairs[0].range);
            IntRange rangeB = (IntRange) table.getValue(i, ChannelModel2.portPairs[1].range);
            String name = ((CircuitName) table.getValue(i, ChannelModel2.nameKey)).getName();
            read.add(new PortLink(name, ConnectionPort.makeDisplay(map, a), rangeA.getMin(),
                    ConnectionPort.makeDisplay(map, b), rangeB.getMin()));
        }
        synchronized (this) {
            circuits = read;
        }
        if (!isModelValid()) {
            onActivate();
        }
        notifyModelChangeListeners();
    }

    public synchronized PortLink[] getCircuits() {
        return (PortLink[]) circuits.toArray(new PortLink[circuits.size()]);
    }

    public synchronized boolean contains(Object name) {
        return count(name) > 0;
    }

    public synchronized boolean isDuplicateName(Object name) {
        return count(name) > 1;
    }

    private int count(Object name) {
        int n = 0;
        for (int i = 0; i < circuits.size(); i++) {
            if (((PortLink) circuits.get(i)).getName().equals(name)) {
                n++;
            }
        }
        return n;
    }
}
