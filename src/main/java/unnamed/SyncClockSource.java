/*
 * Five entries coded 1 to 5 are created in the static block. Only the backplane TDM bus is kept as
 * a constant; the others are reached by code through fromCode. SYNC_CLOCK_SOURCE is a codec over
 * the class.
 */
package unnamed;

/**
 * Identifies the source of clock signals.
 */
public final class SyncClockSource extends EncodedEnum
{
	public static final SyncClockSource BACKPLANE_TDM_BUS;
	public static final EnumCodec SYNC_CLOCK_SOURCE;
	private static Class enumClass;

	static
	{
		new SyncClockSource("BNC (Trib 1)", 1);
		new SyncClockSource("RJ45 (Trib 2)", 2);
		new SyncClockSource("RJ45 (Trib 3)", 3);
		new SyncClockSource("RJ45 (Trib 4)", 4);
		BACKPLANE_TDM_BUS = new SyncClockSource("Backplane TDM Bus", 5);

		Class c = enumClass;
		if (c == null)
		{
			// enumClass is still null on this first pass, so the class comes from an array's
			// component type and is cached.
			c = (enumClass = (new SyncClockSource[0]).getClass().getComponentType());
		}

		SYNC_CLOCK_SOURCE = new EnumCodec("SyncClockSource", c, new StateFactory());
	}

	/**
	 * The clock source of a code (1 to 5); an unknown code throws.
	 */
	public static SyncClockSource fromCode(int code)
	{
		return (SyncClockSource) EncodedEnum.getEnumerationEntry(SyncClockSource.class, code);
	}

	private SyncClockSource(String name, int ordinal, byte key)
	{
		super(name, ordinal);
	}

	SyncClockSource(String name, int ordinal)
	{
		this(name, ordinal, (byte) 0);
	}
}
