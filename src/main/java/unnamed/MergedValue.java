package unnamed;

/**
 * Reads and listener handling go to a PublishedValue built over both host sources.
 */
final class MergedValue implements ValueSource {
	final PublishedValue merged;
	final MergedValueHost owner;

	public MergedValue(final MergedValueHost source) {
		this.owner = source;
		this.merged = new PublishedValue(new ChangeNotifier[]{source.firstSource, source.secondSource}, new CompletionHandler(this, source));
	}
	public final Object getValue() {
		return this.merged.getValue();
	}
	public final boolean setValue(final Object merged) {
		// An equal value returns false and leaves the host alone. Otherwise the value must be a
		// MergedState, or the cast throws.
		if(this.merged.getValue().equals(merged)) {
			return false;
		}
		final MergedValueHost owner = this.owner;
		MergedValueHost.setMergedValue(owner, (MergedState)merged);
		return true;
	}
	public final boolean hasValue() {
		return this.merged.hasValue();
	}
	public final boolean isSourceInError() {
		return this.merged.isSourceInError();
	}
	public final ErrorList getErrors() {
		return this.merged.getErrors();
	}
	public final void addListener(final Callback listener) {
		this.merged.addListener(listener);
	}
	public final void removeListener(final Callback listener) {
		this.merged.removeListener(listener);
	}
	public final boolean hasListeners() {
		return this.merged.hasListeners();
	}
}
