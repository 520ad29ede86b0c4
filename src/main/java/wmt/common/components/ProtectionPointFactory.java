/*
 * Service interface that creates a VcSet from a modem capacity, optionally together with a
 * bandwidth and modulation setting.
 */
package wmt.common.components;

import unnamed.BandwidthModulationSetting;
import unnamed.ModemCapacity;

import wmt.common.framework.ServiceInterface;
import wmt.common.framework.VcSet;

public interface ProtectionPointFactory
		extends ServiceInterface
{
	public abstract VcSet createPoint(ModemCapacity capacity);

	public abstract VcSet createPoint(BandwidthModulationSetting setting, ModemCapacity capacity);
}
