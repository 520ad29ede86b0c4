/*
 * Adds one boolean column to a source table telling whether each row's valueKey value is in a
 * shared selection list, and writes the selection back from that column. getRows checks the
 * selection accessor for each row; filter collects the values of flagged rows in record order and
 * stores that list as the new selection.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MembershipColumn implements TableSpec
{
	public static final ColumnKey flagKey = new SimpleColumnKey(true);
	/** Another name a caller uses for flagKey. */
	public static final ColumnKey MEMBER_COLUMN = flagKey;
	
	private final RowSource sourceModel;
	private final ColumnKey valueKey;
	private final Accessor selectedValues;

	public MembershipColumn(RowSource source, ColumnKey valueKey, Accessor selectedValues, Object ignored)
	{
		// Checked only when assertions are enabled; otherwise an absent key goes unnoticed.
		assert Arrays.asList(source.getColumns()).contains(valueKey);
		sourceModel = source;
		this.valueKey = valueKey;
		this.selectedValues = selectedValues;
	}

	public ColumnKey[] getColumns()
	{
		List result = new ArrayList(Arrays.asList(sourceModel.getColumns()));
		result.add(flagKey);
		return (ColumnKey[]) result.toArray(new ColumnKey[0]);
	}

	public ChangeNotifier[] getSorters()
	{
		return new ChangeNotifier[] { 
			this.selectedValues, 
			sourceModel };
	}

	public List getRows()
	{
		List result = new ArrayList();
		for (Record record : (List<Record>) Record.getRows(sourceModel))
		{
			Object value = record.get(valueKey);
			boolean member = ((List) selectedValues.get()).contains(value);
			record = record.set(flagKey, BooleanExpression.toBoolean(member));
			result.add(record);
		}
		return result;
	}

	public List filter(List records)
	{
		List active = new ArrayList();
		for (Record record : (List<Record>) records)
		{
			// Unboxes the flag, so a record without one throws a NullPointerException.
			boolean member = (Boolean) record.get(flagKey);
			if (member)
			{
				active.add(record.get(valueKey));
			}
		}
		selectedValues.set(active);
		
		return null;
	}

	public Integer getLimit()
	{
		return null;
	}
}
