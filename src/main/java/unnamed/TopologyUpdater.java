/*
 * Reads and writes the TOPOLOGY model one pass at a time. Reading: handleNew takes a snapshot of
 * the nodes, clears the maps and asks for the terminal-wide flags at instance 0. Each handleDelete
 * then asks for one node's settings at position count+1. onObjectsAlt keeps the first fitting
 * reply as settings and files each later one under the next node. Once every node has a reply, it
 * hands everything to model.setValues and finishes. Writing: handleNormal sends the routing flag,
 * then each handleUpdate sends one node until the current node count is reached.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the TOPOLOGY model from the terminal (routing flag, settings lock, and the IP
 * address, subnet mask, OSPF flag, RIP mode and, where the terminal has it, XP4 MTU of each node,
 * at the node's position), and writes them back when edited.
 */
public final class TopologyUpdater extends TerminalTransaction {
    private final TopologyModel model;
    /**
     * Taken once per read, so replies are filed against this order even if the interface model
     * changes meanwhile.
     */
    private SortableEntry[] nodes = new SortableEntry[0];
    /** What the first pass read (routing flag, settings lock), and the node addresses read since. */
    private Object[] settings;
    /**
     * Its size counts the nodes read so far and is both the next node's index and its instance
     * minus one.
     */
    private Map addresses = new HashMap();
    private Map masks = new HashMap();
    private Map ospf = new HashMap();
    private Map rip = new HashMap();
    private Map mtu = new HashMap();
    /** The nodes written so far. */
    private int written;

    public TopologyUpdater(String name, wmt.common.framework.AddressBearing address,
                           wmt.common.framework.Changeable location, TopologyModel model) {
        super(name, address, location);
        // A null model is refused here, at construction.
        Preconditions.checkNoNulls(model);
        this.model = model;
    }

    protected final void handleNew(Transaction request) {
        nodes = model.getNodes();
        // Null marks the next fitting reply as the terminal-wide one.
        settings = null;
        addresses = new HashMap();
        masks = new HashMap();
        ospf = new HashMap();
        rip = new HashMap();
        mtu = new HashMap();
        request.addEntry(new IntegerValue(getReadInterface(), Attributes2.ENABLED, 0));
        request.addEntry(new IntegerValue(getReadInterface(), Attributes2.SETTINGS_LOCKED, 0));
    }

    /** A transaction holds one instance, so each later pass reads the next node's settings, at its position. */
    protected final void handleDelete(Transaction request) {
        // Example: with two nodes read, instance 3 is requested, and its reply is filed under
        // nodes[2].
        int instance = addresses.size() + 1;
        request.addEntry(new StringAttribute(getReadInterface(), Attributes2.IP_ADDRESS, instance));
        request.addEntry(new StringAttribute(getReadInterface(), Attributes2.SUBNET_MASK, instance));
        request.addEntry(new IntegerValue(getReadInterface(), Attributes2.OSPF_ENABLED, instance));
        request.addEntry(new IntegerValue(getReadInterface(), Attributes2.RIP_MODE, instance));
        // When the XP4 MTU is asked for, the reply has five values rather than four.
        if (model.supportsXp4Mtu())
            request.addEntry(new IntegerValue(getReadInterface(), Attributes2.XP4_MTU_ENABLED, instance));
    }

    protected final void onObjectsAlt(Object[] values) {
        if (settings == null) {
            // Replies of the wrong shape are dropped, and nothing is counted.
            if (values.length != 2 || !(values[0] instanceof IntegerValue)) {
                return;
            }
            settings = values;
        } else {
            if (values.length < 4 || !(values[0] instanceof StringAttribute)) {
                return;
            }
            SortableEntry node = nodes[addresses.size()];
            masks.put(node, new RemoteService(((StringAttribute) values[1]).getValue()));
            // Code 1 means on; any other code means off.
            ospf.put(node, Boolean.valueOf(((IntegerValue) values[2]).getValue() == 1));
            rip.put(node, EncodedEnum.getEnumerationEntry(RipMode.class, ((IntegerValue) values[3]).getValue()));
            if (values.length > 4)
                mtu.put(node, EncodedEnum.getEnumerationEntry(MtuSize.class, ((IntegerValue) values[4]).getValue()));
            // Stored last, since its size is the counter that picks the next node.
            addresses.put(node, new RemoteService(((StringAttribute) values[0]).getValue()));
        }
        // With no nodes, the settings reply alone completes the read.
        if (addresses.size() < nodes.length) {
            return;
        }
        // The model's own OSPF area is passed back, so a read leaves it as it was; flag code 1
        // means true.
        model.setValues(((IntegerValue) settings[0]).getValue() == 1, ((IntegerValue) settings[1]).getValue() == 1,
                        model.getConfig(), addresses, masks, ospf, rip, mtu);
        finish();
    }

    protected final void handleNormal(Transaction request) {
        written = 0;
        IntegerValue enabled = new IntegerValue(getWriteInterface(), Attributes2.ENABLED, 0);
        // 1 for on, 2 for off.
        enabled.setValue(model.isEnabled() ? 1 : 2);
        request.addEntry(enabled);
    }

    /** Then one node a pass, at its position. */
    protected final void handleUpdate(Transaction request) {
        // The nodes are fetched again on every pass, so positions follow the current order rather
        // than the last read.
        SortableEntry[] current = model.getNodes();
        if (written >= current.length) {
            finish();
            return;
        }
        int i = written++;
        // Nodes without an address of their own leave the terminal's address untouched.
        if (model.hasEntry(current[i])) {
            StringAttribute address = new StringAttribute(getWriteInterface(), Attributes2.IP_ADDRESS, i + 1);
            address.setStringValue(model.getEntry(current[i]).getAddress());
            request.addEntry(address);
        }
        // Nodes that are not InterfaceEntry get only their address written.
        if (current[i] instanceof InterfaceEntry) {
            InterfaceEntry node = (InterfaceEntry) current[i];
            StringAttribute mask = new StringAttribute(getWriteInterface(), Attributes2.SUBNET_MASK, i + 1);
            mask.setStringValue(model.getSubnetMask(node).getAddress());
            request.addEntry(mask);
            IntegerValue ospfEnabled = new IntegerValue(getWriteInterface(), Attributes2.OSPF_ENABLED, i + 1);
            ospfEnabled.setValue(model.isOspfEnabled(node) ? 1 : 2);
            request.addEntry(ospfEnabled);
            IntegerValue ripMode = new IntegerValue(getWriteInterface(), Attributes2.RIP_MODE, i + 1);
            ripMode.setValue(model.getRipMode(node).getEncoding());
            request.addEntry(ripMode);
            if (model.supportsXp4Mtu()) {
                IntegerValue xp4Mtu = new IntegerValue(getWriteInterface(), Attributes2.XP4_MTU_ENABLED, i + 1);
                xp4Mtu.setValue(model.getMtuMode(node).getEncoding());
                request.addEntry(xp4Mtu);
            }
        }
    }
}
