package unnamed;

/**
 * Codec that maps the encoding 0 to an unknown speed.
 */
final class AlarmProperty extends EnumCodec {

	AlarmProperty(
		final String description,
		final Class type,
		final IndexedValueSource source) {
		super(description, type, source);
	}
	
	/*
	 * @see unnamed.EnumCodec#getEntry(int)
	 */
	public final EncodedEnum getEntry(int index)
		throws UnknownEncodingException {
		// Encoding 0 returns EthernetSpeed.UNKNOWN without the parent lookup. All other values use
		// the parent.
		if (index == 0) {
			return EthernetSpeed.UNKNOWN;
		} else {
			return super.getEntry(index);
		}			
	}
}
