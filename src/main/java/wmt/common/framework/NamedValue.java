package wmt.common.framework;

/**
 * The AttributedEvent argument is not stored. Only the name and the value are kept.
 */
final class NamedValue {

	private final String name;
	private final Object value;

	public NamedValue(AttributedEvent modelEvent, String name, Object value) {
		this.name = name;

		this.value = value;
	}

	public final String getName() {
		return name;
	}

	public final Object getValue() {
		return value;
	}
}
