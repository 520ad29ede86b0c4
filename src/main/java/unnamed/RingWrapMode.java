/*
 * Ring wrap modes Normal, 10-6 BER and Time of Day with codes 0, 1 and 3, each with a description,
 * plus their codec.
 */
package unnamed;

public final class RingWrapMode extends EncodedEnum {
	public static final RingWrapMode NORMAL;
	public static final RingWrapMode BER_ALARM;
	public static final RingWrapMode TIME_OF_DAY;
	public static final EnumCodec mode;
	private final String description;
	static {
		// The codec is built before the constants; no constant here uses code 2.
		mode = new EnumCodec("ring wrap mode",
				RingWrapMode.class,
				new TextValueFactory());
		NORMAL = new RingWrapMode("Normal", 0,
				"Standard criteria (recommended)");
		BER_ALARM = new RingWrapMode("10-6 BER", 1,
				"Standard criteria plus 10-6 BER alarm");
		TIME_OF_DAY = new RingWrapMode("Time of Day", 3,
				"Standard criteria at time of day");
	}

	public final String getDescription() {
		return description;
	}

	protected RingWrapMode(String name, int mode, String description) {
		super(name, mode);
		this.description = description;
	}
}
