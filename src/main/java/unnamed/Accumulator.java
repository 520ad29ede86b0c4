/*
 * Sums the last value of every added series, then hands that total to each series so it can update
 * its ratio label.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Accumulator
{
	public final void add(final SeriesLabels seriesLabelsIn)
	{
		values.add(seriesLabelsIn);
	}
	
	public final void normalize()
	{
		double rtotal = 0.0D;
		final Accumulator self = this;
		Iterator totalIterator = self.values
				.iterator();
		// The whole sum is finished before any update, so every series gets the same total. For
		// last values 2 and 6, both receive 8. An empty list does nothing.
		while (totalIterator.hasNext())
		{
			SeriesLabels seriesLabelsLocal = (SeriesLabels) totalIterator
					.next();
			rtotal = rtotal
					+ seriesLabelsLocal
							.getLastValue();
		}
		Iterator updateIterator = self.values
				.iterator();
		while (updateIterator.hasNext())
		{
			SeriesLabels seriesLabelsLocal = (SeriesLabels) updateIterator
					.next();
			seriesLabelsLocal.updateRatioLabel(rtotal);
		}
	}
	
	private final List values = new ArrayList();
}
