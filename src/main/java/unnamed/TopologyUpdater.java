package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the TOPOLOGY model from the terminal (routing flag, settings lock, OSPF area, and the IP
 * address of each node, at the node's position), and writes them back when edited.
 */
public final class TopologyUpdater extends TerminalTransaction {
    private final TopologyModel model;
    private SortableEntry[] nodes = new SortableEntry[0];
    /** What the first pass read (routing flag, settings lock, OSPF area), and the node addresses read since. */
    private Object[] settings;
    private Map addresses = new HashMap();

    public TopologyUpdater(String name, wmt.common.framework.AddressBearing address,
                           wmt.common.framework.Changeable location, TopologyModel model) {
        super(name, address, location);
        Preconditions.checkNoNulls(model);
        this.model = model;
    }

    protected final void handleNew(Transaction request) {
        nodes = model.getNodes();
        settings = null;
        addresses = new HashMap();
        request.addEntry(new IntegerValue(getReadInterface(), Attributes2.ENABLED, 0));
        request.addEntry(new IntegerValue(getReadInterface(), Attributes2.SETTINGS_LOCKED, 0));
        request.addEntry(new StringAttribute(getReadInterface(), Attributes2.OSPF_AREA_ID, 0));
    }

    /** A transaction holds one instance, so each later pass reads the next node's address, at its position. */
    protected final void handleDelete(Transaction request) {
        request.addEntry(new StringAttribute(getReadInterface(), Attributes2.IP_ADDRESS, addresses.size() + 1));
    }

    protected final void onObjectsAlt(Object[] values) {
        if (settings == null) {
            if (values.length != 3 || !(values[0] instanceof IntegerValue)) {
                return;
            }
            settings = values;
        } else {
            if (values.length != 1 || !(values[0] instanceof StringAttribute)) {
                return;
            }
            addresses.put(nodes[addresses.size()], new RemoteService(((StringAttribute) values[0]).getValue()));
        }
        if (addresses.size() < nodes.length) {
            return;
        }
        model.setValues(((IntegerValue) settings[0]).getValue() == 1, ((IntegerValue) settings[1]).getValue() == 1,
                        OspfAreaId.parse(((StringAttribute) settings[2]).getValue()), addresses);
        finish();
    }

    protected final void handleNormal(Transaction request) {
        IntegerValue enabled = new IntegerValue(getWriteInterface(), Attributes2.ENABLED, 0);
        enabled.setValue(model.isEnabled() ? 1 : 0);
        request.addEntry(enabled);
        StringAttribute area = new StringAttribute(getWriteInterface(), Attributes2.OSPF_AREA_ID, 0);
        area.setStringValue(model.getConfig().toString());
        request.addEntry(area);
        SortableEntry[] current = model.getNodes();
        for (int i = 0; i < current.length; i++) {
            if (model.hasEntry(current[i])) {
                StringAttribute address = new StringAttribute(getWriteInterface(), Attributes2.IP_ADDRESS, i + 1);
                address.setStringValue(model.getEntry(current[i]).getAddress());
                request.addEntry(address);
            }
        }
    }
}
