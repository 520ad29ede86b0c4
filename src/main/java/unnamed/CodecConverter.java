package unnamed;

/**
 * Builds entries for unknown duplex encodings as EthernetDuplex instances.
 */
final class CodecConverter extends UnknownValueFactory {
	public final EncodedEnum create(String name, int value) {
		return new EthernetDuplex(name, value);
	}
}
