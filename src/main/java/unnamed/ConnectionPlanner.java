/*
 * Computes port connection sizes for a link. operate reads the link kind from source and an
 * SdhMode from target. It asks the RadioOps policy for a port mode, a total and a count, and
 * returns a list of TypeSizeMap entries. The static helpers build the accessors for the link kind
 * and for the plan. getOperands lists source, the policy's engine and target.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ConnectionPlanner implements Operation
{
	private final Accessor source;

	private final Accessor target;

	private final RadioOps policy;

	public static final PanelFactory FACTORY = new AdapterFactory();


	public static Accessor createKey(final Scope x)
	{
		return x.fetchWith(Attributes2.CONNECTION_KIND, LinkKind.DEFAULT);
	}

	public ConnectionPlanner(
		final Accessor source,
		final Accessor target,
		final RadioOps policy)
	{
		this.source = source;
		this.target = target;
		this.policy = policy;
	}

	public static Accessor createPlan(final Scope x)
	{
		final Accessor tj = TerminalModel.forPortCount(x);
		final Accessor channels = ChannelModel2.createChannels(x);
		final Accessor entries =
			EntryRegistry.create(x.fetchMany(new ColumnInfo[]{Attributes2.ENTRY_COLUMN}), Attributes2.ENTRY_COLUMN);
    final Field2 v =
			new Field2(tj, new TreeNodeWrapper(new OperandPair(channels, entries)), entries);
		return v;
	}

	public void inverse(final Object o)
	{
	}

	public Object operate()
	{
		final LinkKind kind = (LinkKind)source.getValue();
		final wmt.common.framework.SdhMode sdhMode = (wmt.common.framework.SdhMode)target.getValue();
		final wmt.common.framework.SdhMode portMode = policy.evaluate(sdhMode, kind);

		final int total = policy.evaluateCount(sdhMode, kind);
		final int count = policy.evaluateIndex(sdhMode, kind);
		// A count of 0 gives ratio 0 instead of dividing by zero. Integer division drops the
		// remainder, so total 8 and count 3 give 2.
		final int ratio = (count == 0) ? 0 : total / count;

		final List list = new ArrayList();
		// A wayside link gets a single default-type entry. It carries only the wayside medium,
		// sized by the whole total, whatever the ratio.
		if(kind == LinkKind.WAYSIDE)
		{
			list.add(
				new TypeSizeMap(PortType.defaultType,
					Pair.create(MediaKind.wayside,
						ConnectionSize.createTdm(portMode, total))));
		}
		else if(ratio > 1)
		{
			// When each tributary gets more than one unit, one entry per tributary index 0 to
			// count-1 shares the same TDM and Ethernet size of ratio. For example, total 8 and
			// count 4 give ratio 2 and four entries.
			final ConnectionSize l = ConnectionSize.createBoth(portMode, ratio);
			for(int i = 0; i < count; i++)
			{
				list.add(new TypeSizeMap(PortType.tributaryOf(i),
					Pair.create(MediaKind.tdm, l),
					Pair.create(MediaKind.ethernet, l)));
			}
		}
		else
		{
			// A ratio of 0 or 1 gives a single default-type entry sized by the whole total.
			final ConnectionSize l = ConnectionSize.createBoth(portMode, total);
			list.add(new TypeSizeMap(PortType.defaultType,
				Pair.create(MediaKind.tdm, l),
				Pair.create(MediaKind.ethernet, l)));
		}
		return list;
	}

	public OutputTarget[] getOperands()
	{
		return new Accessor[]{source, policy.getEngine(), target};
	}
}
