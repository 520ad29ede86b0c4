/*
 * Models a set of four primary ports, two channel ports and an aggregate port, and derives shared
 * values from them. create adds the ports in a fixed order (P1 to P4, then C1 and C2, then AP1),
 * and the index-based accessors depend on it: primaries at 0 to 3, channels at 4 and 5, extras
 * after. The constructor sums every port's output and passes the sum through a channel combiner
 * for getOutput, and it derives status and combined values from accessors that create supplies.
 * connectPorts must be called to attach readiness listeners.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PortSet {
    static {
        statusKey = new StatusKey();
    }

    public static PortSet create(Scope x) {
        return create(x.getScope(), x.getProvider());
    }

    public static PortSet create(HierarchyNode node, Owner owner) {
        Scope scope = new Scope(owner, node);
        PartnerModelPair partners = new PartnerModelPair(owner, node);
        Accessor head = EthernetTypes.forScope(new Scope(owner, node));
        ArrayList arraylist = new ArrayList();
        // Primary ports take channel types 0 to 3 and are named P1 to P4.
        for (int j = 0; j < 4; j++) {
            arraylist.add(PortSlot.create("P" + (j + 1), 2, 2, PortChannel.fromType(j), node, owner));
        }

        for (int k = 0; k < 2; k++) {
            // Channel ports take channel types 4 and 5 and are named C1 and C2; they come after
            // the primaries so that getChannelPort can offset by the primary count.
            PortSlot t = PortSlot.create("C" + (k + 1), 4, 0, PortChannel.fromType(k + 4), node, owner);
            arraylist.add(t);
        }

        // True while the head accessor holds LAG_MASTER; it is passed as two of the aggregate
        // port's arguments.
        CompositeValue isLagMaster = new CompositeValue(head, new EqualityFunction(), new ConstantValue(EthernetType.LAG_MASTER));
        PortSlot aggregatePort = new PortSlot("AP1", 4, 0, PortChannel.AGGREGATION_ONE, isLagMaster, ConstantValue.TRUE, new ValueHolder4(new DecimalValue(0.0D)), isLagMaster,
                ConstantValue.FALSE, ConstantValue.FALSE, ConstantValue.TRUE, new ConstantValue(PortType.DEFAULT), ConstantValue.FALSE,
                ConstantValue.FALSE, ConstantValue.ZERO);
        arraylist.add(aggregatePort);
        // Status is read through a probe bound to the owner for this node's item under the shared
        // status key.
        Accessor outputStatus = owner.bind(new PortStatusProbe(node.getItem(), PortSet.statusKey, null));
        return new PortSet(head, ProtectionDiagnostics.createLinkOutput(scope), outputStatus, (PortSlot[]) arraylist.toArray(new PortSlot[arraylist.size()]), 4, 2, partners);
    }

    private PortSet(Accessor head, Accessor output, Accessor outputStatus, PortSlot[] aport, int primaryCount, int channelCount, PartnerModelPair timing) {
        ports = aport;
        // The counts are fixed at 4 and 2, matching how create lays out the ports.
        this.primaryCount = 4;
        this.channelCount = 2;
        this.timing = timing;
        combinedSource = new CompositeValue(new CombinedSourceFactory(this, output), new Accessor[] {head, output});
        Accessor outputSources[] = new Accessor[ports.length];
        for (int i = 0; i < outputSources.length; i++) {
            outputSources[i] = ports[i].getOutput();
        }

        // A single sum over every port's output, AP1 included; channelOutputs then feeds that sum
        // through ChannelCombiner.
        outputs = new CompositeValue(outputSources, new SumFunction2());
        channelOutputs = new CompositeValue(outputs, new ChannelCombiner(this));
        headSource = head;
        statusSource = new QuotaBalancer(this, outputStatus).getState();
    }

    public final PortSlot getPort(int index) {
        return ports[index];
    }

    public final int getPortCount() {
        return ports.length;
    }

    public final PortSlot[] getPorts() {
        // Returns the internal array itself, so writes to it change this set.
        return ports;
    }

    public final PortSlot getPrimaryPort(int i) {
        // These checks fire only with assertions enabled. Without them, index 4 reaches getPort
        // and returns C1, and an index past the array throws ArrayIndexOutOfBoundsException.
        if (!assertionsDisabled && i < 0) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && i >= getPrimaryCount()) {
            throw new AssertionError();
        } else {
            return getPort(i);
        }
    }

    public final int getPrimaryCount() {
        return primaryCount;
    }

    public final PortSlot getChannelPort(int i) {
        if (!assertionsDisabled && i < 0) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && i >= channelCount) {
            throw new AssertionError();
        } else {
            // Channel i sits after the primaries, so channel 1 is ports[5].
            return getPort(getPrimaryCount() + i);
        }
    }

    public final Accessor getHead() {
        return headSource;
    }

    public final void connectPorts() {
        for (int j = 0; j < ports.length; j++) {
            PortSlot t = ports[j];
            // One trigger listens to both output and status and runs once straight away, so the
            // current state applies without waiting for a change; each call adds further
            // listeners.
            Callback l = new ReadyTrigger(t);
            t.getOutput().addListener(l);
            t.getStatus().addListener(l);
            l.run();
        }

    }

    public final Accessor getOutput() {
        return channelOutputs;
    }

    public final PortSlot[] getChannelPorts() {
        PortSlot ret[] = new PortSlot[channelCount];
        for (int i = 0; i < ret.length; i++) {
            ret[i] = getChannelPort(i);
        }

        return ret;
    }

    public final PortSlot[] getPrimaryPorts() {
        PortSlot ret[] = new PortSlot[getPrimaryCount()];
        for (int i = 0; i < ret.length; i++) {
            ret[i] = getPrimaryPort(i);
        }

        return ret;
    }

    public final OutputTarget[] getInputs() {
        List arraylist;
        (arraylist = new ArrayList()).clear();
        // The head comes first, then each port's operands in port order.
        arraylist.add(headSource);
        for (int j = 0; j < ports.length; j++) {
            ((List) (arraylist)).addAll(Arrays.asList(ports[j].getOperands()));
        }

        return (OutputTarget[]) ((List) (arraylist)).toArray(new OutputTarget[arraylist.size()]);
    }

    public final PortSlot[] getConnectedPrimaryPorts() {
        List ret = new ArrayList();
        for (int i = 0; i < getPrimaryCount(); i++) {
            PortSlot p = getPrimaryPort(i);
            if (p.isActive()) {
                ret.add(p);
            }
        }

        return (PortSlot[]) ret.toArray(new PortSlot[ret.size()]);
    }

    public final PortSlot[] getConnectedChannelPorts() {
        List ret = new ArrayList();
        for (int i = 0; i < channelCount; i++) {
            PortSlot p = getChannelPort(i);
            if (p.isActive()) {
                ret.add(p);
            }
        }

        return (PortSlot[]) ret.toArray(new PortSlot[ret.size()]);
    }

    public final PortSlot[] getExtraPorts() {
        List ret = new ArrayList();
        // Extra ports are those past the primaries and channels; with the layout from create that
        // is only AP1, and only while it is active.
        for (int i = getPrimaryCount() + channelCount; i < ports.length; i++) {
            PortSlot p = ports[i];
            if (p.isActive()) {
                ret.add(p);
            }
        }

        return (PortSlot[]) ret.toArray(new PortSlot[ret.size()]);
    }


    public final PortSlot[] getConnectedPorts() {
        List ret = new ArrayList();
        for (int i = 0; i < ports.length; i++) {
            PortSlot p = ports[i];
            if (p.isActive()) {
                ret.add(p);
            }
        }

        return (PortSlot[]) ret.toArray(new PortSlot[ret.size()]);
    }

    public final ChangeNotifier[] getPortNames() {
        ChangeNotifier r[] = new ChangeNotifier[ports.length];
        for (int i = 0; i < ports.length; i++) {
            r[i] = ports[i].getScope();
        }

        return r;
    }

    public final Accessor getOutputSource() {
        return timing.getPrimaryModel();
    }

    public final Accessor getInputSource() {
        return timing.getSecondaryModel();
    }

    public final Accessor getStatus() {
        return statusSource;
    }

    public final Accessor getCombined() {
        return combinedSource;
    }

    /** The port of the channel; null when the set has none. */
    public final PortSlot lookupConfig(PortChannel channel) {
        // Matches by reference and returns the first port with that channel.
        for (int i = 0; i < ports.length; i++) {
            if (ports[i].getChannel() == channel) {
                return ports[i];
            }
        }
        return null;
    }

    /** The ports, as a value. */
    public final Accessor getSlots() {
        // Builds a new constant on each call around a fixed-size list view backed by the ports
        // array.
        return new ConstantValue(Arrays.asList(ports));
    }

    private final Accessor      combinedSource;
    private final Accessor      statusSource;
    final      Accessor   headSource;
    final      CompositeValue outputs;
    private final CompositeValue   channelOutputs;
    private final PartnerModelPair  timing;
    private static boolean assertionsDisabled;
    private static Class classRef;
    private final PortSlot ports[];
    private final int      primaryCount;
    private final int      channelCount;
    public final static StatusKey statusKey;

    static {
        // Read once when the class loads, from whether assertions are enabled for PortSet; the
        // Class object is cached in classRef.
        assertionsDisabled = !(PortSet.classRef == null ? (PortSet.classRef = new PortSet[0].getClass().getComponentType()) : PortSet.classRef).desiredAssertionStatus();
    }
}
