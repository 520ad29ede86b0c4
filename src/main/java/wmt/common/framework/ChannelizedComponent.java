package wmt.common.framework;

/**
 * A service component that exposes its physical and logical components and a channel count.
 */
public abstract interface ChannelizedComponent extends ServiceInterface {
	public abstract PhysicalComponent[] getChannelPhysicalComponents();

	public abstract ConfigurableComponent[] getLogicalComponents();

	public abstract int getChannelCount();

	/** The channel count under the name DependentServiceModel reads it by. */
	default int getTotalChannelCount() {
		return getChannelCount();
	}
}
