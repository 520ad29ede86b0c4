package unnamed;

import java.util.HashMap;
import java.util.Map;

import wmt.common.framework.TribType;

/**
 * Maps enum type names to their codecs. lookup returns null for an unknown name.
 */
public final class EnumRegistry
{
	private static final Map enumsByName = new HashMap();
	
	public static EnumCodec lookup(String name)
	{
		return (EnumCodec)enumsByName.get(name);
	}

	/**
	 * Filled once during class initialisation and only read afterwards. Keys are matched exactly,
	 * case included. A repeated key would replace the earlier codec.
	 */
	static
	{
		enumsByName.put("ENUM_STXN_MODULATION_TYPE", ModulationType.CODEC);
		enumsByName.put("ENUM_STXN_TRIB_TYPE", TribType.CODEC);
		enumsByName.put("ENUM_STXN_TRIB_CONFIG_MUX_OPERATION_MODE", MuxOperationMode.CODEC);
		enumsByName.put("ENUM_SWL_CONTROL", SoftwareLoadState.CODEC);
		enumsByName.put("ENUM_MODULE_HW_TYPE", Status.CODEC);
		enumsByName.put("ENUM_SLOT_STATUS", PlugInSlotStatus.CODEC);
		enumsByName.put("ENUM_STXN_CAPACITY_TYPE", ModulationPower.CODEC);
		enumsByName.put("ENUM_DPP_ETH_LOOPBACK_TYPE", EthLoopbackType.CODEC);
		enumsByName.put("ENUM_BBM_CIRCUIT_CONNECTABLE", PortType.CODEC);
		enumsByName.put("ENUM_FEATURE_CERTIF_BIT", FeatureLicenseType.CODEC);
		enumsByName.put("ENUM_GE_PRI_MODE", PriorityMode.CODEC);
		enumsByName.put("ENUM_PORT_PRI_DEFAULT", PortPriorityDefault.CODEC);
		enumsByName.put("ENUM_PORT_TYPE", EthPortType.CODEC);
		enumsByName.put("ENUM_GE_DPP_STATE_MODE", ProtectionStateMode.CODEC);
		enumsByName.put("ENUM_STXN_SYNC_CLOCK_SOURCE", SyncClockSource.CODEC);
		enumsByName.put("ENUM_STXN_PRBS_PATTERN", PrbsPattern.CODEC);
		enumsByName.put("ENUM_GE_DPP_PROT_MODE", ProtectionMode3.CODEC);
	}
}
