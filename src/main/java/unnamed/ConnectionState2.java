package unnamed;

/**
 * This enumerated type represents the possible states of a Connection
 */
public final class ConnectionState2 extends MaskedEnum {
	
	public static final ConnectionState2 ACTIVE =
		new ConnectionState2("ACTIVE", 0);
	public static final ConnectionState2  INACTIVE =
		new ConnectionState2("INACTIVE", 65536);

	private ConnectionState2(String name, int code) {
		super(name, code);
	}

	/**
	 * Connection state lookup method
	 * @param code status code
	 * @return an existing Connection state, or null
	 */
	public static ConnectionState2 fromMask(int code) 
	{
		ConnectionState2 result = null;
		
		// Only bits 16 to 19 count. 0x10005 masks to 0x10000, which is INACTIVE; 0x00042 masks to
		// 0, which is ACTIVE; 0x20000 matches neither and gives null.
		int kind = 0xf0000 & code;
		
		if(kind == ACTIVE.getCode()) 
		{
			result = ACTIVE;
		}
		else if(kind == INACTIVE.getCode())
		{
			result = INACTIVE;
		}     
		
		return result;
	}

	
}
