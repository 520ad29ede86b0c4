/*
 * Holds the DAC backplane settings as three managed integers (backplane type, DAC backplane ports
 * and TC ports) grouped in a ManagedObjectList that reports to the given change listener. Readers
 * decode the type into an SdhMode, build channel limits from the two port counts, or test for the
 * "none" type code 0.
 */
package unnamed;

import wmt.common.framework.ChangeListener2;
import wmt.common.framework.SdhMode;

public final class DacSettings implements Configurable
{
	/** Backplane settings */
	private final ManagedObjectList group;
	private ManagedIntegerValue backplaneType;
	private ManagedIntegerValue dacPorts;
	private ManagedIntegerValue tcPorts;

	public DacSettings(ChangeListener2 listener, VersionNumber version)
	{
		group = new ManagedObjectList(listener);

		// Backplane settings.
		backplaneType   = new ManagedIntegerValue("Dac Backplane Type", Attributes2.DAC_BACKPLANE_TYPE, version);
		dacPorts        = new ManagedIntegerValue("Dac Backplane Ports", Attributes2.DAC_BACKPLANE_PORTS, version);
		tcPorts         = new ManagedIntegerValue("Dac TC Ports", Attributes2.DAC_TC_PORTS, version);
		group.addObject(backplaneType);
		group.addObject(dacPorts);
		group.addObject(tcPorts);
	}

	/**
	 * Return the set of options enclosed.
	 */
	public final ManagedObjectList getOptions()
	{
		return group;
	}

	/**
	 * Return the configured backplane type.
	 */
	public final SdhMode getBackplaneType()
	{
		// The raw integer code is converted by SdhMode.fromCode.
		return SdhMode.fromCode(backplaneType.get());
	}

	public final LimitDescriptor getPortConfig()
	{
		// TC ports are passed first and DAC backplane ports second.
		return new ChannelLimits(tcPorts.get(), dacPorts.get());
	}

	/**
	 * Return true if we have none for a backplane
	 */
	public final boolean isBackplaneNone()
	{
		// The raw code 0 marks a missing backplane, without decoding it through SdhMode.
		if ( backplaneType.get() == 0 )
			return true;
		else
			return false;
	}
}
