package unnamed;

import wmt.common.framework.ModuleStatus;
import wmt.common.framework.TransmissionRate;

/**
 * What a sub-item of a node row shows (TreeNodePanel): a link, the kind of tributary it carries,
 * and its status (as PartTreeBuilder's DualConnectionSpec pairs a node's link with a ModuleStatus).
 */
public final class SubItemSpec
{
	/** A link a sub-item stands for: its rate. */
	public interface Link
	{
		TransmissionRate getRate();
	}

	final Link link;
	final TributaryKind kind;
	final ModuleStatus status;

	public SubItemSpec(Link link, TributaryKind kind, ModuleStatus status)
	{
		this.link = link;
		this.kind = kind;
		this.status = status;
	}
}
