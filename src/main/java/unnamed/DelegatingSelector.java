/*
 * Row source that forwards all row data (values, columns, row count and writes) to a wrapped
 * RowSource. Its status and listeners come from a PublishedValue grouped over the extra notifiers
 * plus that source. Listeners added here are attached to the group, not to the delegate alone.
 */
package unnamed;

public final class DelegatingSelector implements RowSource, Describable {

	public DelegatingSelector(final RowSource rs, final ChangeNotifier[] extras) {
		delegate = rs;
		// The group sources are the extras followed by the delegate; for example, two extras give
		// three sources with rs at index 2, and an empty array leaves rs alone.
		final ChangeNotifier[] sources = new ChangeNotifier[1+extras.length];
		for(int i=0; i<extras.length; ++i)
			sources[i] = extras[i];
		sources[extras.length] = rs;
		group = new PublishedValue(sources, new ModelBinding2(this));
	}


	public Object getValue(final int row, final ColumnKey key) {
		return delegate.getValue(row, key);
	}


	public boolean setValue(final int row, final ColumnKey key, final Object newValue) {
		return delegate.setValue(row, key, newValue);
	}

	public ColumnKey[] getColumns() {
		return delegate.getColumns();
	}

	public int getRowCount() {
		return delegate.getRowCount();
	}

	public boolean hasOutput() {
		return group.allSourcesValid();
	}

	/**
	 * Returns the group's any-source-in-error flag.
	 */
	public boolean isLocal() {
		return group.anySourceInError(); 
	}

	/**
	 * Returns the group's errors.
	 */
	public Selection getTarget() {
		return group.getErrors();
	}

	public void addListener(final Callback listener) {
		group.addListener(listener);
	}

	public void removeListener(final Callback listener) {
		group.removeListener(listener);
	}

	public boolean isActive() {
		return group.hasListeners();
	}

	public String getDescription() {
		return null;
	}

	public Object[] getChildren() {
		return group.getChildren();
	}

	private final RowSource delegate;
	final PublishedValue group;
}
