/*
 * Enumerated protection state modes None, Non-Protected, Online and Offline with codes 0 to 3,
 * plus their codec.
 */
package unnamed;

public final class ProtectionStateMode extends EncodedEnum {
	public static final EnumCodec mode;
	static {
		// the constants are only created, not kept in fields
		new ProtectionStateMode("None", 0, (byte) 0);
		new ProtectionStateMode("Non-Protected", 1, (byte) 0);
		new ProtectionStateMode("Online", 2, (byte) 0);
		new ProtectionStateMode("Offline", 3, (byte) 0);
		mode = new EnumCodec(
				"GeDppStateMode", ProtectionStateMode.class,
				new ModeSerializer());
	}

	/**
	 * The marker byte is ignored; the package constructor forwards zero.
	 */
	private ProtectionStateMode(String name, int ordinal, byte marker) {
		super(name, ordinal);
	}

	ProtectionStateMode(String name, int ordinal) {
		this(name, ordinal, (byte) 0);
	}
}
