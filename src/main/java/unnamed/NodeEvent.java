package unnamed;

/**
 * An event passed down a node tree (TreeNodePanel.notifyChildren): its key and data.
 */
final class NodeEvent implements UpdateEvent
{
	private final EventKey key;
	private final Object data;

	NodeEvent(EventKey key, Object data)
	{
		this.key = key;
		this.data = data;
	}
}
