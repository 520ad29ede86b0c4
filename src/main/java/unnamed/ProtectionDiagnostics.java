/*
 * Assembles the accessor graph for protection diagnostics of one scope. create fetches link mode,
 * channels, Ethernet modes, cache rows, terminal capacity, capability rows, a link map and drift
 * values. The private constructor combines these into the primary, secondary, selector, output,
 * health, filtered-status and status accessors. The CapabilityTable built over the capability rows
 * is shared by the health and status values.
 */
package unnamed;

public final class ProtectionDiagnostics
{
	/**
	 * create reads this at each call, so a value assigned later applies to later calls.
	 */
	public static ColumnInfo cacheKey = Attributes2.PROTECTION_CACHE;
	private static ColumnInfo legacyKey = Attributes2.LINK_MODE;

	private final TreeNodeWrapper primary;
	final Accessor outputA;
	private final Accessor secondary;
	final Accessor selector;
	private final Accessor statusSource;
	private final Accessor combined;

	private static ColumnKey defaultPolicy = new SimpleColumnKey(false);

	final CapabilityTable monitor;

	private CompositeValue status;

	private ProtectionDiagnostics(
		final Accessor A,
		final Accessor B,
		final Accessor converter,
		final RowSource cache,
		final Accessor combined,
		final Accessor map,
		final Accessor freqDiff,
		final RowSource status)
	{
		// Within the constructor, the name combined means the terminal-capacity parameter. The
		// field of that name is assigned near the end, and getHealth returns that field.
		this.secondary = new ParameterBinding(combined, new FixedRateExtractor(this));
		this.selector = new TreeNodeWrapper(new BooleanExpression(A, combined));
		this.outputA = new TreeNodeWrapper(new SelectionOperator(converter, B, A));
		this.primary = new TreeNodeWrapper(new ChannelListOperation(A, cache, combined, map, freqDiff));
		this.statusSource = new CompositeValue(this.selector, new ScaledRateFunction(this));

    // monitor has to exist before the health and status values, which both take it as an operand.
    monitor = new CapabilityTable(status, defaultPolicy);

		this.combined = new CompositeValue(monitor,
			this.outputA,
			this.selector,
			new HealthFunction(this));
		this.status = new CompositeValue(new AllocationFunction(this, cache),
			new Accessor[]{monitor,
			this.outputA,
			this.selector,
			this.primary});
	}

	/**
	 * Arguments map in order: A is link output, B channels, converter the Ethernet mode converter,
	 * cache linkOutput, combined terminal capacity, map withMode, freqDiff drift, status the
	 * capability rows.
	 */
	public static ProtectionDiagnostics create(final Scope x)
	{
		final Accessor linkMode = createLinkOutput(x);
		final Accessor channels = ChannelModel2.createChannels(x);
		final Accessor ethernetModes =
			x.fetchAll(Attributes2.ETHERNET_MODES);
		// The Ethernet mode bytes are decoded by a ByteListDecoder given SdhMode.DEFAULT.
		final CompositeValue converter =
			new CompositeValue(ethernetModes,
				new ByteListDecoder(wmt.common.framework.SdhMode.DEFAULT));
		final CompositeList linkOutput =
			new CompositeList(x.fetchMany(new ColumnInfo[]{cacheKey}),
				new ParameterBinding(x.fetch(Attributes2.LOADER_KEY),
					new ReflectiveLoader()));

		// Capacity uses a TerminalModel over the scope's base, whereas createSimple passes the
		// scope itself.
		final Accessor capacity = createWithScope(x, new TerminalModel(x.getBase()));
		final SettingsBinder capabilities =
			new SettingsBinder(x.fetchMany(new ColumnInfo[]{
				Attributes2.CAPABILITY_MODE,
				Attributes2.CAPABILITY_STATUS,
				Attributes2.CAPABILITY_DETAIL}));
		// The same defaultPolicy key is used here and for the CapabilityTable in the constructor.
		capabilities.setDefault(defaultPolicy, Attributes2.CAPABILITY_MODE, wmt.common.framework.SdhMode.DEFAULT);

		final Accessor withMode = LinkMapModels.createMap(x);
		final Accessor driftValues = x.fetchAll(Attributes2.DRIFT_VALUES);
		final ObservableNode pathOffset =
			new ObservableNode(x.fetchMany(Attributes2.PATH_MEMBER, Attributes2.PATH_STATUS, Attributes2.PATH_OFFSET),
				0, Attributes2.PATH_OFFSET);
		final Accessor drift =
			new Field2(LinkMapModels.createBase(x),
				new CompositeValue(driftValues,
					pathOffset,
					new ProductFunction()),
				ConstantValue.EMPTY);

		return new ProtectionDiagnostics(linkMode,
			channels,
			converter,
			linkOutput,
			capacity,
			withMode,
			drift,
			capabilities);
	}

	public static Accessor createLinkOutput(final Scope x)
	{
		final Accessor mode = x.fetchWith(legacyKey, wmt.common.framework.SdhMode.DEFAULT);
		return new ParameterBinding(mode, new PassThroughMapper());
	}

	public static Accessor createSimple(final Scope x)
	{
		return createWithScope(x, new TerminalModel(x));
	}

	public static Accessor createWithScope(final Scope x, final TerminalModel terminal)
	{
		// Modem capacity is always read from the root context, whatever base x has. Field2 gets
		// the wrapped terminal, the capacity binding, and UNKNOWN as a constant.
		final Scope root = x.withBaseScope(wmt.common.framework.ComponentContext.ROOT);
		final ParameterBinding capacity = new ParameterBinding(root.fetchAll(Attributes2.MODEM_CAPACITY), ModemCapacity.DEFAULT_SETTING);
		return new Field2(wrap(terminal), capacity, new ConstantValue(ModemCapacity.UNKNOWN));
	}

	public static Accessor wrap(final TerminalModel terminal)
	{
		return new ParameterBinding(terminal, new StateCheck());
	}

	public Accessor getPrimary()
	{
		return primary;
	}

	public Accessor getSecondary()
	{
		return secondary;
	}

	public Accessor getOutputA()
	{
		return outputA;
	}

	public Accessor getSelector()
	{
		return selector;
	}

	public Accessor getHealth()
	{
		return combined;
	}

	public Accessor getSelectorFiltered()
	{
		return statusSource;
	}

	public Accessor getStatus()
	{
		return status;
	}

	/**
	 * Every slot view shares this object's primary and selector accessors.
	 */
	public RootView createSlot(final int slot)
	{
		return new RootView(slot,
			primary,
			selector);
	}
}
