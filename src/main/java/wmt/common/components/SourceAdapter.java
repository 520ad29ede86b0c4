package wmt.common.components;

import unnamed.ContainerAccessor;

/**
 * Exposes the active tributary of a <code>TributaryView</code> as an item source.
 */
final class SourceAdapter implements ItemSource {
	SourceAdapter(final TributaryView owner) {
		this.owner = owner;
	} // constructor

	/**
	 * The owner is asked on each call, so the result follows the tributary active at that moment.
	 */
	public final ContainerAccessor getModel() {
		return owner.getActiveTrib();
	} // getModel

	public final boolean isReady() {
		return TributaryView.haveSameKeys(owner);
	} // isReady

	private TributaryView owner;
} // SourceAdapter
