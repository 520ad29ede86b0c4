/*
 * Presents a list of row sources as one table whose rows are the sources' rows laid end to end in
 * list order. The list comes from an accessor. A PublishedValue watches that accessor through a
 * CompositeChangeListener and handles listener registration and activity, while reads and writes
 * are routed to the owning source by locate.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class CompositeCollection implements RowSource, Describable {

	final Accessor accessor;

	final PublishedValue publisher;

	private Callback callback;

	public CompositeCollection(final RowSource... collections) {
		// Wraps the sources, as a fixed-size Arrays.asList view, in a ConstantValue.
		this(new ConstantValue(Arrays.asList(collections)));
	}

	public CompositeCollection(Accessor a) {
		this.publisher = new PublishedValue();
		this.accessor = a;
		this.callback = new CompositeChangeListener(this);
		this.publisher.setSource(this.accessor, this.callback);
	}

	public final ColumnKey[] getColumns() {
		List list;
		// Columns come from the first source only, and only once the accessor is ready with output
		// and the list is non-empty; otherwise the result is an empty array.
		if ((this.accessor.isReady() && this.accessor.hasOutput())
				&& (list = (List) this.accessor.getValue()).size() > 0) {
			return ((RowSource) list.get(0)).getColumns();
		}
		return new ColumnKey[0];
	}

	public final Object getValue(int row, ColumnKey column) {
		return locate(row).getValueAt(column);
	}

	public final boolean setValue(int row, ColumnKey column, Object val) {
		return locate(row).setValueAt(column, val);
	}

	/**
	 * Walks the sources, subtracting each row count until the remainder fits: with sources of 3
	 * and 5 rows, row 4 becomes row 1 of the second source, and row 8 throws with the message "8 <
	 * 8".
	 */
	private Instance locate(int rowIndex) {
		int remaining = rowIndex;
		Iterator iterator = ((List) this.accessor.getValue()).iterator();
		while (iterator.hasNext()) {
			RowSource next;
			if (remaining < (next = (RowSource) iterator.next())
					.getRowCount()) {
				return new IndexedTable(next, remaining);
			}
			remaining -= next.getRowCount();
		}
		throw new IndexOutOfBoundsException(new StringBuffer().append(rowIndex)
				.append(" < ").append(getRowCount()).toString());
	}

	public final int getRowCount() {
		int count = 0;
		Iterator iterator = ((List) this.accessor.getValue()).iterator();
		while (iterator.hasNext()) {
			count += ((RowSource) iterator.next()).getRowCount();
		}
		return count;
	}

	public final Selection getTarget() {
		List list;
		// Expects at least one source; the first target is merged with each later one in list
		// order.
		Selection result = ((RowSource) (list = (List) this.accessor
				.getValue()).get(0)).getTarget();
		for (int i = 1; i < list.size(); i++) {
			result = result.merge(((RowSource) list.get(i)).getTarget());
		}
		return result;
	}

	public final boolean hasOutput() {
		return ((this.accessor.hasOutput()) && ErrorUtils
				.allAvailable((java.util.Collection) this.accessor.getValue()));
	}

	public final boolean isLocal() {
		return this.publisher.isSourceInError();
	}

	public final void addListener(Callback l) {
		this.publisher.addListener(l);
	}

	public final boolean isActive() {
		return this.publisher.isActive();
	}

	public final void removeListener(Callback l) {
		this.publisher.removeListener(l);
	}

	public final Object[] getChildren() {
		return new Object[] { this.accessor, this.publisher };
	}

	public final String getDescription() {
		return null;
	}

}
