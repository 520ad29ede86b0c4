package unnamed;

/**
 * Provides the number, interface types and names of channels.
 */
public interface ChannelInfo
{

	int getTotalChannelCount();

	ValueContext getChannelInterfaceType(int channel);

	String getChannelName(int channel);

}
