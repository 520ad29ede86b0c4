/*
 * A fixed set of two tributary types, each pairing a description with an integer code held by
 * EncodedEnum. An EnumCodec built from this class and a ProtocolFactory is published alongside
 * them. toString gives the description, getCode the stored encoding, and fromCode the lookup from
 * code back to constant.
 */
package unnamed;

public final class TributaryType extends EncodedEnum {
	public static final TributaryType BIT_ASYNCHRONOUS;
	public static final TributaryType TRANSPARENT_VIRTUAL_TRIBUTARIES;
	private String description;
	public static final EnumCodec BUS_TRIBUTARY_SIGNAL_LABEL;
	private static boolean assertionsDisabled;
	private static Class componentType;

	static {
		// assertionsDisabled must be set before the constants are built, because the constructor's
		// checks read it; the array component type here is simply TributaryType.
		Class eventTypes = componentType;
		if (componentType == null) {
			eventTypes = new TributaryType[0].getClass().getComponentType();
			componentType = eventTypes;
		}

		assertionsDisabled = !eventTypes.desiredAssertionStatus();
		BIT_ASYNCHRONOUS = new TributaryType("Bit Asynchronous", 1);
		TRANSPARENT_VIRTUAL_TRIBUTARIES = new TributaryType("Transparent Virtual Tributaries", 2);
		eventTypes = componentType;
		if (componentType == null) {
			eventTypes = new TributaryType[0].getClass().getComponentType();
			componentType = eventTypes;
		}

		// Created only after both constants exist, passing the cached class to the codec.
		BUS_TRIBUTARY_SIGNAL_LABEL = new EnumCodec("Bus Tributary Signal Label", eventTypes, new ProtocolFactory());
	}

	/**
	 * With assertions on, a null description or a negative code fails; codes 1 and 2 pass.
	 */
	TributaryType(String description, int code) {
		super(description, code);
		if (!assertionsDisabled && description == null) {
			throw new AssertionError();
		} else if (!assertionsDisabled && code < 0) {
			throw new AssertionError();
		} else {
			this.description = description;
		}
	}

	public final String toString() {
		return this.description;
	}

	/** The mapping of the given code; an unknown code throws IllegalArgumentException. */
	public static TributaryType fromCode(int code) {
		return (TributaryType) getEnumerationEntry(TributaryType.class, code);
	}

	public final int getCode() {
		return getEncoding();
	}
}
