/*
 * Fixed set of protocol kinds, each registered in a static store under a short key; fromName looks
 * up a key and falls back to SNMP for any unregistered one.
 */
package unnamed;

public final class ProtocolType
{
	/**
	 * Must be declared before the constants, because static initialisers run in text order and the
	 * constructor writes into this store.
	 */
	private static final SettingsStore registry = new SettingsStore();
	public static final ProtocolType SNMP = new ProtocolType("SNMP", "SNMP");
	public static final ProtocolType ENGINEERING = new ProtocolType("Engineering", "ENGR");
	private final String label;

	public static ProtocolType fromName(String label)
	{
        ProtocolType value;
		
        if ((value = (ProtocolType)registry.get(label)) != null)
            return value;
        else
            return SNMP;
	}

	private ProtocolType(String name, String label)
	{
		// The parameters cross over: name is what toString returns, and label is the registry key;
		// e.g. ENGINEERING is found under "ENGR" and prints as "Engineering".
		this.label = name;
		registry.put(label, this);
	}

	public final String toString()
	{
		return label;
	}
}
