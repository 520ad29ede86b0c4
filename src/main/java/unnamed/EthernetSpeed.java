/*
 * Ethernet port speeds, each with a display name, an index used by fromIndex and a speed in Mbps.
 * The static block constructs five of them, and Unknown and Auto both report 1 Mbps.
 */
package unnamed;

public final class EthernetSpeed extends EncodedEnum{

	public static EthernetSpeed fromIndex(int i){

		return (EthernetSpeed)getEnumerationEntry(EthernetSpeed.class, i);
	}

	public final int getMbps(){

		return mbps;
	}

	public static final EnumCodec speedType;
	public static final EthernetSpeed UNKNOWN;
	public static final EthernetSpeed AUTO;
	private final int mbps;

	static {
		new EnumCodec("ethernet port speed", EthernetSpeed.class, new EthernetSpeedParser());
		speedType = new AlarmProperty("ethernet port speed", EthernetSpeed.class, new EthernetSpeedParser());
		UNKNOWN = new EthernetSpeed("Unknown", -1, 1);
		AUTO = new EthernetSpeed("Auto", 0, 1);
		// These three have no field of their own. For example, the 100 Mbps entry has index 2 and
		// getMbps 100.
		new EthernetSpeed("10 Mbps", 1, 10);
		new EthernetSpeed("100 Mbps", 2, 100);
		new EthernetSpeed("1000 Mbps", 3, 1000);
	}

	EthernetSpeed(String s, int i, int j){

		super(s, i);
		mbps = j;
	}
}
