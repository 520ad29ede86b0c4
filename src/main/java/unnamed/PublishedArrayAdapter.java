/*
 * Presents an array held by an Accessor as a one-column table. Reads index into the current array.
 * Writes replace the whole array with a copy that carries the new element. Listener, output,
 * activity and target calls go straight to the source.
 */
package unnamed;

import java.util.Arrays;

public final class PublishedArrayAdapter implements RowSource, Describable
{
	private final Accessor source;

	public PublishedArrayAdapter(Accessor source)
	{
		this.source = source;
	}

	public final Object getValue(int row, ColumnKey column)
	{
		// The row-index column yields a VersionNumber built from the row, not an array element.
		if (column == ROW_INDEX)
		{
			return new VersionNumber(row);
		}
		else
		{
	        assert column == arrayKey;
	        
			Object values[] = (Object[])source.get();
			return values[row];
		}

	}

	public final boolean setValue(int row, ColumnKey attribute, Object value)
	{
		Object values[] = (Object[])source.get();

		// if no change
		if (value.equals(values[row]) == true)
		{
			return false;
		}
		else
		{
			// The source array is copied rather than changed in place, so the source receives a
			// new array on set; for example, [a, b] with row 1 set to c becomes [a, c].
			Object clone[] = (Object[]) values.clone();
			clone[row] = value;
			return source.set(clone);
		}

	}

	public final ColumnKey[] getColumns()
	{
		return (new ColumnKey[]
		{ arrayKey });
	}

	public final int getRowCount()
	{
		return (((Object[]) source.get()).length);
	}

	public final boolean hasOutput()
	{
		return (source.hasOutput());
	}

	public final boolean isLocal()
	{
		return (source.isLocal());
	}

	public final Selection getTarget()
	{
		return (source.getTarget());
	}

	public final void addListener(Callback listener)
	{
		source.addListener(listener);
	}

	public final boolean isActive()
	{
		return (source.isActive());
	}

	public final void removeListener(Callback listener)
	{
		source.removeListener(listener);
	}

	public final String getDescription()
	{
		return null;
	}

	public final Object[] getChildren()
	{
		return new Object[]
		{ source };
	}

	public final String toString()
	{
		return (Arrays.asList((Object[]) source.get()).toString());
	}

	public static ColumnKey arrayKey = new SimpleColumnKey("ArrayPublishedTableKey", true);

}
