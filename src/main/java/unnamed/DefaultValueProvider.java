package unnamed;

/**
 * Provides zero as the value of the default key.
 */
final class DefaultValueProvider implements ValueSource {
	
	DefaultValueProvider(Environment environment) {
	}
	
	/**
	 * Zero is returned for any key passed in, not only DEFAULT_KEY.
	 */
	public final Object getValue(ValueKey key) {
		return Numbers.ZERO;
	}
	
	public final ValueKey[] getKeys() {
		return new ValueKey[]{Keys.DEFAULT_KEY};
	}
}
