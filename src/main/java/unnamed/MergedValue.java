/*
 * Accessor whose reads, status queries and listeners go to a PublishedValue built over the host's
 * first and second sources with a CompletionHandler. Writes go back through the host instead.
 */
package unnamed;

final class MergedValue implements Accessor {
	final PublishedValue merged;
	final MergedValueHost owner;

	public MergedValue(final MergedValueHost source) {
		this.owner = source;
		// Both of the host's sources are given to the PublishedValue as change notifiers, together
		// with a handler that knows this object and the host.
		this.merged = new PublishedValue(new ChangeNotifier[]{source.firstSource, source.secondSource}, new CompletionHandler(this, source));
	}
	public final Object getValue() {
		return this.merged.getValue();
	}
	public final boolean setValue(final Object merged) {
		// A value equal to the current one is rejected with false, and the host is not called.
		if(this.merged.getValue().equals(merged)) {
			return false;
		}
		final MergedValueHost owner = this.owner;
		// The new value must be a MergedState; the host applies it, and true reports the write was
		// passed on.
		MergedValueHost.setMergedValue(owner, (MergedState)merged);
		return true;
	}
	public final boolean hasOutput() {
		return this.merged.hasOutput();
	}
	public final boolean isLocal() {
		return this.merged.isLocal();
	}
	public final Selection getTarget() {
		return this.merged.getTarget();
	}
	public final void addListener(final Callback listener) {
		this.merged.addListener(listener);
	}
	public final void removeListener(final Callback listener) {
		this.merged.removeListener(listener);
	}
	public final boolean isActive() {
		return this.merged.isActive();
	}
}
