package unnamed;

/**
 * To be implemented by objects which can be 
 * initiated with predefined values
 */
public interface ValueSink
{
	/**
	 * Each setter hands one predefined value to the implementing object.
	 */
	public void setItem(GroupKind kind);
	public void setFlag(boolean b);
	public void setLabel(String s);
	public void setHandler(PortRule rule);
}
