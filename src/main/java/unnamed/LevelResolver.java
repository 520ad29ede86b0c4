/*
 * Maps any input to the highest alarm level among the filtered rows; the result depends only on
 * the rows and the filter, not on the input.
 */
package unnamed;

public final class LevelResolver implements ObjectMapper {
	private final RowSource source;
	private final ColumnKey filter;

	public LevelResolver(RowSource items, ColumnKey key) {
		source = items;
		filter = key;
	}

	public final Object create(Object input) {
		wmt.common.framework.AlarmState lvl;
		IndexedSource filteredItems;
		lvl = wmt.common.framework.AlarmState.NONE;
		// The filtered view is rebuilt on each call, so the result reflects the rows as they are
		// at that moment.
		filteredItems = new FilteredItems(source, filter);
		for (int i = 0; i < filteredItems.getSize(); i++) {
			wmt.common.framework.LevelHolder alarmSource;
			// A level replaces the current maximum only if it is higher and is not UNDEFINED; with
			// no rows, NONE is returned.
			if ((alarmSource = (wmt.common.framework.LevelHolder) filteredItems.getValue(i)).getLevel().isHigherThan(lvl))
				if (alarmSource.getLevel() != wmt.common.framework.AlarmState.UNDEFINED)
					lvl = alarmSource.getLevel();
		}
		return lvl;
	}
}
