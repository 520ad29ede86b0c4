package unnamed;

/**
 * Builds entries for unknown speed encodings as EthernetSpeed instances; like Unknown, they report 1 Mbps.
 */
final class EthernetSpeedParser extends UnknownValueFactory {
	public final EncodedEnum create(String name, int value) {
		return new EthernetSpeed(name, value, 1);
	}
}
