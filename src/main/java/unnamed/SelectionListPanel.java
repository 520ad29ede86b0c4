/*
 * Report view that collects the event entries of every item in a selected interval, sorts them,
 * and shows them in a table inside a panel. Each showReport call replaces all of the table's rows
 * with the newly gathered list.
 */
package unnamed;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;

import wmt.common.components.PeriodDataType;
import wmt.common.components.ItemComponent;
import wmt.common.components.PeriodDataDesc;
import wmt.common.components.PropertyHolder;
import wmt.common.components.ColumnComparator;
import wmt.common.components.SwitchRole;

public final class SelectionListPanel implements ReportView
{
    private final SortOrderTableModel model = new SortOrderTableModel();
    private final JPanel panel = new JPanel(new BorderLayout());
    private final ItemSource items;
    /**
     * This comparator orders the collected entries before they are displayed.
     */
    private final ColumnComparator sorter = new ColumnComparator("sorter");

    public SelectionListPanel(final ItemSource items)
    {
        super();
        this.items = items;
        final TableOwner p = new TableOwner();
		// At most one row can be selected.
		final DefaultListSelectionModel defaultListSelectionModel;
		(defaultListSelectionModel = new DefaultListSelectionModel())
			.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		final DefaultListSelectionModel rowSelection =
			defaultListSelectionModel;
		// The table owner gets the sort-order model as its data and the single-selection model for
		// its rows.
		p.setModels(this.model, rowSelection);
        this.panel.add(p, "Center");
    }

    public final void showReport(final Interval selection)
    {
        // A new list is built on each call, so rows from an earlier selection never linger.
        final List list = new ArrayList();
        if (selection.isNonEmpty())
        {
            // The end of the interval is exclusive, so an interval from 2 to 5 reads items 2, 3
            // and 4.
            for (int i = selection.getStart(); i < selection.getEnd(); ++i)
            {
                final ItemComponent item;
				final PropertyHolder holder;
				// Each item is asked for its events property with no switch role, and items that
				// return null are skipped.
				if ((holder = (PropertyHolder)
					(item = (ItemComponent) this.items
					.getItem(i)).getProperty(new PeriodDataDesc(
					PeriodDataType.EVENTS, SwitchRole.NONE)))
					!= null)
                {
                    list.addAll(holder.getEntries());
                }
            }
            // Sorting happens once, after all items are gathered, so entries from different items
            // are merged into one order by the comparator.
            Collections.sort(list, this.sorter);
        }
        // An empty interval sets an empty list, which clears the table.
        this.model.setRows(list);
    }

    public final JComponent getComponent()
    {
        return this.panel;
    }
}
