/*
 * Service contract for listing modem capacity entries and the bandwidth-modulation settings under
 * each, and for finding whether, and at which index, a setting belongs to a capacity.
 */
package unnamed;

import wmt.common.framework.ServiceInterface;

public abstract interface PortEntryProvider
	extends ServiceInterface
{
	
	public abstract ModemCapacity[] getEntries();
	
	public abstract BandwidthModulationSetting[] getEntriesFor(ModemCapacity modemcapacity);
	
	public abstract int indexOfEntry(ModemCapacity modemcapacity, BandwidthModulationSetting bandwidthmodulationsetting);
	
	public abstract boolean hasEntry(ModemCapacity modemcapacity);
	
	public abstract boolean containsEntry(ModemCapacity modemcapacity, BandwidthModulationSetting bandwidthmodulationsetting);
}
