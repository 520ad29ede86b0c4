package unnamed;

/**
 * A switch of a device's ports: whether it is set, and the device's port rows (one row a port),
 * from which a PortPathHolder reads its port's status.
 */
final class SwitchItem
{
	final Accessor accessor;
	final RowSource device;

	SwitchItem(Accessor accessor, RowSource device)
	{
		this.accessor = accessor;
		this.device = device;
	}
}
