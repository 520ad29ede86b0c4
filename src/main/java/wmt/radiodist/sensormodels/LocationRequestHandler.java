package wmt.radiodist.sensormodels;

import java.awt.EventQueue;

import unnamed.Accessor;
import unnamed.Attributes2;
import unnamed.Callback;
import unnamed.DatabaseContext;
import unnamed.StringAttribute;
import unnamed.Transaction;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.NodeWrapper;
import wmt.common.framework.PhysicalLocation;

/**
 * The part of one location of a MultiLocationModel: asks the location's context for the part's name,
 * part number and serial number, and records each reply as the location's part description.
 */
final class LocationRequestHandler implements SensorEventHandler, ResultSink, Callback {
    private final MultiLocationModel owner;
    private final PhysicalLocation node;
    private final DatabaseContext context;
    private final Accessor name, status;
    private boolean replied, reported;

    LocationRequestHandler(MultiLocationModel owner, PhysicalLocation node) {
        this.owner = owner;
        this.node = node;
        context = DatabaseContext.of(node.getComponentId(), true);
        // The location's name and status are read from the start, so they stand when the part is shown.
        ComponentContext location = ComponentContext.of(node.getComponentId());
        name = owner.loadName(location);
        status = owner.loadStatus(location);
        name.addListener(this);
        status.addListener(this);
    }

    /** A change of the name or status: the location reports its part once both its reply and its name are in. */
    public void run() {
        synchronized (this) {
            if (!replied || !name.hasOutput() || reported)
                return;
            reported = true;
        }
        // Recorded: the part's description reads them from now on, so this handler stops listening.
        name.removeListener(this);
        status.removeListener(this);
        EventQueue.invokeLater(() -> owner.onLocationUpdated(node));
    }

    /** The request is started by its subscriber. */
    public void start() {
    }

    public void describe(Transaction request) {
        request.addEntry(new StringAttribute(context, Attributes2.PART_NAME, 0));
        request.addEntry(new StringAttribute(context, Attributes2.PART_NUMBER, 0));
        request.addEntry(new StringAttribute(context, Attributes2.SERIAL_NUMBER, 0));
    }

    /** A reply's values, in the order described: the location's part name, part number and serial number. */
    public void handleEvent(Object[] values) {
        String name = text(values, 0), number = text(values, 1), serial = text(values, 2);
        owner.recordStatus(node, status, number, name,
                           "Part number " + number + ", serial number " + serial, 0L);
        synchronized (this) {
            replied = true;
            reported = false;
        }
        run();
    }

    /** Read on the connection's thread: the part is recorded on the event thread, where its values are used. */
    public void handleResult(Transaction data, NodeWrapper location) {
        Object[] values = data.getEntries();
        EventQueue.invokeLater(() -> handleEvent(values));
    }

    private static String text(Object[] values, int i) {
        return i < values.length && values[i] instanceof StringAttribute ? ((StringAttribute) values[i]).getValue() : "----";
    }
}
