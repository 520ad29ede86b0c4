package unnamed;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import wmt.common.framework.ComponentType;

/**
 * The table of ComponentItemPanel's counters: a row per item, with the channel its provider gives
 * (under the component type's label), the last value sampled and the least and greatest of the
 * samples kept. Cells stay empty until an item has a sample.
 */
final class CounterTable extends AbstractTableModel
{
	private final ComponentType type;
	private final CounterItem items[];
	private final ChannelProvider providers[];

	CounterTable(ComponentType type, CounterItem items[], ChannelProvider providers[])
	{
		this.type = type;
		this.items = items;
		this.providers = providers;
		for (int i = 0; i < items.length; i++)
			items[i].addListener(this::fireTableDataChanged);
	}

	final JComponent createComponent()
	{
		JTable table = new JTable(this);
		table.getTableHeader().setReorderingAllowed(false);
		return new JScrollPane(table);
	}

	public final int getRowCount()
	{
		return items.length;
	}

	public final int getColumnCount()
	{
		return 4;
	}

	public final String getColumnName(int column)
	{
		switch (column)
		{
			case 0:
				return type.getLabel();
			case 1:
				return Localizer.getString("COMMON_CURRENT");
			case 2:
				return "Minimum";
			default:
				return "Maximum";
		}
	}

	public final Object getValueAt(int row, int column)
	{
		if (column == 0)
			return row < providers.length && providers[row].getChannel() != null ? providers[row].getChannel().getLabel() : "";
		long samples[] = items[row].getSamples();
		if (samples.length == 0)
			return "";
		long value = samples[samples.length - 1];
		for (int i = 0; i < samples.length; i++)
			if (column == 2 ? samples[i] < value : column == 3 && samples[i] > value)
				value = samples[i];
		return Long.valueOf(value);
	}
}
