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

    public TopologyUpdater(String name, wmt.common.framework.AddressBearing address,
                           wmt.common.framework.Changeable location, TopologyModel model) {
        super(name, address, location);
        Preconditions.checkNoNulls(model);
        this.model = model;
    }

    protected final void handleNew(Transaction request) {
        nodes = model.getNodes();
        request.addEntry(new IntegerValue(getReadInterface(), Attributes2.ENABLED, 0));
        request.addEntry(new IntegerValue(getReadInterface(), Attributes2.SETTINGS_LOCKED, 0));
        request.addEntry(new StringAttribute(getReadInterface(), Attributes2.OSPF_AREA_ID, 0));
        for (int i = 0; i < nodes.length; i++) {
            request.addEntry(new StringAttribute(getReadInterface(), Attributes2.IP_ADDRESS, i + 1));
        }
    }

    protected final void onObjectsAlt(Object[] values) {
        if (values.length != nodes.length + 3 || !(values[0] instanceof IntegerValue)) {
            return;
        }
        Map addresses = new HashMap();
        for (int i = 0; i < nodes.length; i++) {
            addresses.put(nodes[i], new RemoteService(((StringAttribute) values[i + 3]).getValue()));
        }
        model.setValues(((IntegerValue) values[0]).getValue() == 1, ((IntegerValue) values[1]).getValue() == 1,
                        OspfAreaId.parse(((StringAttribute) values[2]).getValue()), addresses);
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
