package unnamed;

/**
 * One port of a PortSet (P1-P4, C1-C2, AP1): its label, label padding and border width, its
 * PortChannel and its eleven values, in the constructor's order: active (connected), enabled,
 * switching-weight share (of 16), LAG membership, RWPR support, enabled editable, status, type,
 * DPP group, a spare value and output. The order is read from the fixed ports built by PortSet
 * (AP1) and ProtectionPanelBuilder (L1); ArgumentSource's first/second/third are the first three.
 */
public final class PortSlot implements ArgumentSource, ChannelProvider
{
    private static final ColumnInfo[] COLUMNS = {
        Attributes2.ENABLED, Attributes2.SWITCHING_WEIGHT, Attributes2.PORT_GROUP_MEMBER, Attributes2.RSTP_CAPABLE,
        Attributes2.PORT_STATUS, Attributes2.PORT_MODE, Attributes2.DPP_GROUP_ID, Attributes2.PORT_CAPACITY
    };

    private final String name;
    private final int padding;
    private final int border;
    private final PortChannel channel;
    private final Accessor[] values;
    private boolean pending;

    public PortSlot(String name, int padding, int border, PortChannel channel, Accessor active, Accessor enabled,
            Accessor share, Accessor lagGroup, Accessor rwprSupported, Accessor enabledEditable, Accessor status,
            Accessor type, Accessor dppGroup, Accessor spare, Accessor output)
    {
        this.name = name;
        this.padding = padding;
        this.border = border;
        this.channel = channel;
        values = new Accessor[] {active, enabled, share, lagGroup, rwprSupported, enabledEditable, status, type,
            dppGroup, spare, output};
    }

    /** A port read from the terminal: its row (channel code - 1) of the port table under node. */
    public static PortSlot create(String name, int padding, int border, PortChannel channel, HierarchyNode node,
            Owner owner)
    {
        CombinedSource rows = new Scope(owner, node).fetchManyLimit(1000, COLUMNS);
        int row = channel.getCode() - 1;
        Accessor[] v = new Accessor[COLUMNS.length];
        for (int i = 0; i < v.length; i++)
            v[i] = new ObservableNode(rows, row, COLUMNS[i]);
        return new PortSlot(name, padding, border, channel, ConditionalOperator.create(owner, node, channel), v[0],
                v[1], v[2], v[3], ConstantValue.TRUE, v[4], v[5], v[6], ConstantValue.FALSE, v[7]);
    }

    public String getName() { return name; }
    public String getNumber() { return name; }
    public int getIndexA() { return padding; }
    public int getIndexB() { return border; }
    public PortChannel getPortChannel() { return channel; }
    public PortChannel getChannel() { return channel; }
    public PortChannel getElement() { return channel; }

    public Accessor getFirst() { return values[0]; }
    public Accessor getScope() { return values[0]; }
    public Accessor getSecond() { return values[1]; }
    public boolean hasSecond() { return isTrue(values[1]); }
    public Accessor getEnabled() { return values[1]; }
    public Accessor getEnabledState() { return values[1]; }
    public Accessor getEnabledSource() { return values[1]; }
    public Accessor getAccessor() { return values[1]; }
    public boolean isEnabled() { return isTrue(values[1]); }
    public Accessor getThird() { return values[2]; }
    public boolean hasThird() { return values[2].hasValue(); }
    public Accessor getShare() { return values[2]; }
    public Accessor getSwitchingWeight() { return values[2]; }
    public Accessor getLagGroup() { return values[3]; }
    public Accessor getRwprSupported() { return values[4]; }
    public boolean isEnabledEditable() { return isTrue(values[5]); }
    public Accessor getStatus() { return values[6]; }
    public Accessor getType() { return values[7]; }
    public Accessor getOutput() { return values[10]; }
    public OutputTarget[] getOperands() { return values.clone(); }

    /** True while the DPP group value is idx + 1 (group numbers start at 1, 0 is none). */
    public Accessor getDppGroup(int idx)
    {
        return new CompositeValue(values[8], new EqualityFunction(), new ConstantValue(new DecimalValue(idx + 1)));
    }

    /** Connected: the active value is true and the port is not waiting for its data. */
    public boolean isActive() { return !pending && isTrue(values[0]); }

    // ReadyTrigger's side: it waits for output and status, then clears the waiting flag
    public Accessor getPrimary() { return getOutput(); }
    public Accessor getSecondary() { return getStatus(); }
    public void setActive(boolean waiting) { pending = waiting; }

    private static boolean isTrue(Accessor a)
    {
        return a.hasValue() && Boolean.TRUE.equals(a.getValue());
    }

    public String toString() { return name; }
}
