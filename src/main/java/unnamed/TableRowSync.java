/*
 * Copies a list of rows into a filtered table model and reports through changedFlags[0], a
 * one-element array used as an out-parameter, whether anything changed. A size mismatch is allowed
 * only for a MonitorSettings delegate.
 */
package unnamed;

import java.util.List;

final class TableRowSync
	implements Runnable
{
	private FilteredItems model;
	private List rows;
	private Boolean changedFlags[];

	TableRowSync(FilteredItems model, List rows,  Boolean changedFlags[])
	{
		this.model = model;
		this.rows = rows;
		this.changedFlags = changedFlags;
	}

	public final void run()
	{
		int i;
		for(i = 0; i < model.rowCount() && i < rows.size(); i++)
		{
			// The non-short-circuit | makes setRow run for every row even once the flag is already
			// true.
			changedFlags[0] = BooleanExpression.toBoolean(changedFlags[0].booleanValue() | model.setRow(i, rows.get(i)));
		}

		// A MonitorSettings delegate is trimmed from the end or extended with new Records until
		// the sizes match. Any other delegate throws.
		if(model.rowCount() != rows.size())
		{
			if(!(model.delegate instanceof MonitorSettings)) {
				throw new UnsupportedOperationException("Illegal table resize");
			} else {
				MonitorSettings collapmodel = (MonitorSettings)model.delegate;
				while(rows.size() < collapmodel.rowCount()) {
					collapmodel.removeRow(collapmodel.rowCount() - 1);
				}
				while(rows.size() > collapmodel.rowCount()) {
					collapmodel.addRow(new Record(model.descriptor, rows.get(collapmodel.rowCount())));
				}
				// A resize always counts as a change.
				changedFlags[0] = BooleanExpression.toBoolean(true);
			}
		}
	}
}
