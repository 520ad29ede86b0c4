/*
 * Maps fixed enumeration-type name strings to their codec objects, filled once by the static
 * initializer when the class loads. lookup returns the codec under the exact, case-sensitive name,
 * or null for a name that was never registered, so callers must handle null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import wmt.common.framework.TransmissionRate;

public final class EnumRegistry
{
	/**
	 * Written only during class initialization and read-only afterwards.
	 */
	private static final Map enumsByName = new HashMap();
	
	public static EnumCodec lookup(String name)
	{
		return (EnumCodec)enumsByName.get(name);
	}

	/**
	 * Each key appears once; putting a name a second time would keep only the later codec.
	 */
	static
	{
		enumsByName.put("ENUM_STXN_MODULATION_TYPE", ModulationType.CODEC);
		enumsByName.put("ENUM_STXN_TRIB_TYPE", TransmissionRate.tributaryType);
		enumsByName.put("ENUM_STXN_TRIB_CONFIG_MUX_OPERATION_MODE", MuxOperationMode.CODEC);
		enumsByName.put("ENUM_SWL_CONTROL", SoftwareLoadState.CONTROL);
		enumsByName.put("ENUM_MODULE_HW_TYPE", Status.CODEC);
		enumsByName.put("ENUM_SLOT_STATUS", PlugInSlotStatus.slotStatusType);
		enumsByName.put("ENUM_STXN_CAPACITY_TYPE", ModulationPower.CODEC);
		enumsByName.put("ENUM_DPP_ETH_LOOPBACK_TYPE", LoopbackType.DESCRIPTOR);
		enumsByName.put("ENUM_BBM_CIRCUIT_CONNECTABLE", PortType.subconnectableDescriptor);
		enumsByName.put("ENUM_FEATURE_CERTIF_BIT", FeatureLicenseType.featureLicenses);
		enumsByName.put("ENUM_GE_PRI_MODE", PriorityMode.MODE_MAPPING);
		enumsByName.put("ENUM_PORT_PRI_DEFAULT", PortPriorityDefault.CODEC);
		enumsByName.put("ENUM_PORT_TYPE", PhysicalPortType.typeKey);
		enumsByName.put("ENUM_GE_DPP_STATE_MODE", ProtectionStateMode.mode);
		enumsByName.put("ENUM_STXN_SYNC_CLOCK_SOURCE", SyncClockSource.SYNC_CLOCK_SOURCE);
		enumsByName.put("ENUM_STXN_PRBS_PATTERN", PrbsPattern.PRBS_PATTERN);
		enumsByName.put("ENUM_GE_DPP_PROT_MODE", ProtectionMode3.PROTECTION_MODE);
	}
}
