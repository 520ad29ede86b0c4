package wmt.common.components;

import java.util.ArrayList;
import java.util.List;

import unnamed.ListChecks;

/**
 * A simple data object that represents two lists of items.
 */
public final class ListPair implements ListPairSource {
	private ArrayList first = null;
	private ArrayList second = null;

	/**
	 * A dummy factory that always returns <code>null</code>.
	 */
	public static final PanelFactory nullFactory = new NullFactory();
	/**
	 * Constructs a <code>ListPair</code>.
	 * @param first The first element of the pair.
	 * @param second The second element of the pair.
	 */
	public ListPair(final List first, final List second) {
		// Null elements are rejected before anything is stored.
		ListChecks.checkNoNulls(first);
		ListChecks.checkNoNulls(second);
		// The lists are copied, so later changes to the caller's lists do not show here.
		this.first = new ArrayList(first);
		this.second = new ArrayList(second);
	} // constructor

	/**
	 * The constructor's checks are the only validation, so every instance is valid.
	 */
	public final boolean isValid() {
		return true;
	} // isValid

	/**
	 * Gets the first contents of the list pair.
	 * @return A copy of the first list.
	 */
	public final List getFirst() {
		// Each call returns a new shallow copy, so callers cannot alter the stored list.
		final ArrayList first = new ArrayList();
		first.addAll(this.first);
		return first;
	} // getFirst

	/**
	 * Gets the second contents of the list pair.
	 * @return A copy of the second list.
	 */
	public final List getSecond() {
		final ArrayList second = new ArrayList();
		second.addAll(this.second);
		return second;
	} // getSecond
}
