/*
 * Builds the accessors a screen needs for one trunk port channel: a first-column parameter, a
 * composite second value, a third value, the port's own accessor, and a status. It fetches the
 * band columns for the node once, picks the channel's row (channel code minus one), then wires
 * either the channel path or the Ethernet speed-and-duplex path, depending on the channel kind.
 * The static factory methods all resolve the port config from a ParamSource and call the
 * constructor.
 */
package unnamed;

public final class TrunkModel
{

    /**
     * Column set fetched in one request; each ObservableNode below reads a single column of it.
     */
    private static final ColumnInfo BAND_ORDER[] = {
        Attributes2.ETHERNET_SPEED, Attributes2.ETHERNET_DUPLEX, Attributes2.TRUNK_FIRST_COLUMN, Attributes2.TRUNK_SECOND_COLUMN
    };
    private final Accessor first;
    private final Accessor second;
    /**
     * Package-visible and set in both constructor branches, so it is never left unassigned.
     */
    final Accessor third;
    private PortSlot config;
    private Accessor status;

    static
    {
        // Constructed only for its side effects
        new StaticBinding(ParameterIds.TRUNK_PARAMETER, ParameterKinds.DEFAULT);
    }

    public static TrunkModel create(ParamSource source)
    {
        Owner owner = source.getOwner();
        HierarchyNode node = source.getNode();
        PortSet ports = PortSet.create(node, owner);
        // Looks up the port config for the source's channel among the node's ports.
        return new TrunkModel(ports.lookupConfig(source.getChannel()), owner, node);
    }

    // Other names the history screens use for create.
    public static TrunkModel of(ParamSource source)
    {
        return create(source);
    }

    public static TrunkModel forSource(ParamSource source)
    {
        return create(source);
    }

    public static TrunkModel fromChannel(ParamSource source)
    {
        return create(source);
    }

    public TrunkModel(PortSlot portconfig, Owner owner, HierarchyNode node)
    {
        config = portconfig;
        PortChannel channel = config.getChannel();

        Scope scope = new Scope(owner, node);
        // Fetches the four BAND_ORDER columns with a limit of 1000.
        CombinedSource columns = scope.fetchManyLimit(1000, BAND_ORDER);

        // Row indices start at 0 while channel codes start at 1; for example, code 3 reads row 2.
        int i = channel.getCode() - 1;

        first = new ParameterBinding(new ObservableNode(columns, i, Attributes2.TRUNK_FIRST_COLUMN), new NullConverter());
        new ParameterBinding(new ObservableNode(columns, i, Attributes2.TRUNK_SECOND_COLUMN), new NullConverter());

        Accessor flag = BooleanGate.createFlag(owner, node);
        // The radio key column is subscribed separately with a delayed key, gated by the flag, and
        // read at the same row as the band columns.
        Accessor radioValue = IndexedValueAccessor.wrap(flag, new ObservableNode(owner.subscribe(RadioKey.createDelayed(node, Attributes2.RADIO_KEY_COLUMN)), channel.getCode() - 1, Attributes2.RADIO_KEY_COLUMN));

        if(channel.isChannel())
        {
            // Channel path: third is a condition for this channel, and second combines it with the
            // radio value through ChannelMapper.
            third = BooleanGate.createCondition(owner, node, channel);
            second = new CompositeValue(third, radioValue, new ChannelMapper(this, radioValue));
        } else
        {
            // Other ports: duplex and speed are decoded as enumerations; third unwraps the speed,
            // and second combines speed, duplex and radio value.
            ParameterBinding duplex = new ParameterBinding(new ObservableNode(columns, i, Attributes2.ETHERNET_DUPLEX), new EnumerationConverter(EthernetDuplex.duplexProperty));
            ParameterBinding speed = new ParameterBinding(new ObservableNode(columns, i, Attributes2.ETHERNET_SPEED), new EnumerationConverter(EthernetSpeed.speedType));
            third = new ParameterBinding(speed, new ValueUnwrapper());
            second = new CompositeValue(speed, duplex, radioValue, new SpeedListener(this));
        }
        status = ConditionalOperator.create(owner, node, channel);
    }

    /**
     * Returns the channel of the port config, not the config object.
     */
    public final PortChannel getConfig()
    {
        return config.getChannel();
    }

    public final Accessor getFirst()
    {
        return first;
    }

    public final Accessor getSecond()
    {
        return second;
    }

    public final Accessor getThird()
    {
        return third;
    }

    public final Accessor getSource()
    {
        return config.getAccessor();
    }

    public final Accessor getStatus()
    {
        return status;
    }

    /** Other names the history screens use: the port's enabled flag and its status. */
    public final Accessor getEnabledState()
    {
        return getSource();
    }

    public final Accessor getVisibleState()
    {
        return getStatus();
    }
}
