/*
 * Trims or splits rows of MonitorSettings whose first connector range is wider than allowed. It
 * narrows every connector range and the port name of a Record and writes the result back.
 * rebalanceRow limits a row to maxSize slots, and splitRow cuts a row at a head size. Both rely on
 * shrinkWindow.
 */
package unnamed;

public final class SpanAdjuster implements RunnableEntrySource
{
	/**
	 * It acts only when row is non-null and the first connector range is wider than maxSize. Size
	 * 1 removes the row, and maxSize 0 drops the first slot. Otherwise the first maxSize slots
	 * stay, slot index maxSize is dropped, and any slots after it form a new row. For example,
	 * size 5 with maxSize 2 keeps 0-1 and adds 3-4.
	 */
	static void rebalanceRow(
		final MonitorSettings settings,
		final Integer row,
		final int maxSize)
	{
		if(row != null &&
			((IntRange)settings.getCell(row.intValue(), CircuitModel.connectorSpecs[0].range))
				.getSize() > maxSize)
		{
			final int rowIndex = row;
			final Record r1 = new Record(settings, rowIndex);
			final int size = ((IntRange)r1.get(CircuitModel.connectorSpecs[0].range)).getSize();
			if(size == 1)
			{
				settings.removeRow(rowIndex);
			}
			else if(maxSize == 0)
			{
				shrinkWindow(r1, 1, 0).setRow(settings, rowIndex);
			}
			else if(maxSize + 1 == size)
			{
				shrinkWindow(r1, 0, 1).setRow(settings, rowIndex);
			}
			else
			{
				// r2 is read before r1 is written back, so it still holds the original ranges.
				final Record r2 = new Record(settings, rowIndex);
				shrinkWindow(r1, 0, size - maxSize).setRow(settings, rowIndex);
				settings.addRow(shrinkWindow(r2, maxSize + 1, 0));
			}
		}
	}

	/**
	 * Splits the row in two: the first part keeps headSize slots and the rest becomes a new row.
	 * A null row, or a head size outside the range, leaves the row as it is.
	 */
	static void splitRow(final MonitorSettings settings, final Integer row, final int headSize)
	{
		if(row == null)
			return;
		final Record r1 = new Record(settings, row.intValue());
		final int size = ((IntRange)r1.get(CircuitModel.connectorSpecs[0].range)).getSize();
		if(headSize <= 0 || headSize >= size)
			return;
		// For example, size 5 with headSize 2 keeps slots 0-1 in place and appends slots 2-4 as a
		// new row.
		final Record r2 = new Record(settings, row.intValue());
		shrinkWindow(r1, 0, size - headSize).setRow(settings, row.intValue());
		settings.addRow(shrinkWindow(r2, headSize, 0));
	}

	private static Record shrinkWindow(final Record record, final int from, final int to)
	{
		// The width is read before the loop replaces the record. Every connector range loses from
		// slots at its start and to slots at its end.
		final int size = ((IntRange)record.get(CircuitModel.connectorSpecs[0].range))
			.getSize();
		Record r = record;
		for(final BindingPair spec : CircuitModel.connectorSpecs)
		{
			final IntRange w = (IntRange)r.get(spec.range);
			final IntRange shrunk = new IntRange(w.getMin() + from, w.getMax() - to);
			r = r.set(spec.range, shrunk);
		}
		final CircuitName f = (CircuitName)r.get(CircuitModel.portsKey);
		// In the original width, from and size-1-to are the first and last kept positions. For
		// example, size 5, from 0 and to 2 keep positions 0 to 2.
		return r.set(CircuitModel.portsKey, f.extract(from, size - 1 - to));
	}

	public OutputTarget[] getEntries()
	{
		return new OutputTarget[]{null};
	}

	public void run()
	{
		rebalanceRow(null,
			MatchTask.findMatchingIndex(null, null, null),
			0);
	}
}
