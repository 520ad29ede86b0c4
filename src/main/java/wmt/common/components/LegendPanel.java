/*
 * Builds a bordered legend panel that shows a colour swatch and a name for each line style.
 * addEntry makes a swatch-plus-label row, stores it in a TreeMap under the style id, and rebuilds
 * the whole panel. Entries therefore appear in ascending id order whatever the insertion order,
 * and adding an id again replaces its row. Orientation 0 stacks entries under the "Legend:" label;
 * any other value lines them up beside it. Callers place the component obtained from getPanel.
 */
package wmt.common.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.Boxing;
import unnamed.ColumnLayout;

import wmt.common.gui.utilities.GridConstraints;

//------------------------------------------------------------------------------
public final class LegendPanel
//------------------------------------------------------------------------------
{
	/**
	 * Only this value gives the stacked layout; every other orientation value is treated as
	 * horizontal.
	 */
	private final static int VERTICAL = 0;

	private static int nextId = 0;

	public static int scale = 1;

	private final JPanel panel = new JPanel(new ColumnLayout());
	/**
	 * Keyed by boxed style id, so iteration follows numeric id order, e.g. ids 5, 2, 9 added in
	 * that order show as 2, 5, 9.
	 */
	private final Map entries = new TreeMap();
	private final int orientation;

	//------------------------------------------------------------------------------
	public LegendPanel(int orientation)
	//------------------------------------------------------------------------------
	{
		this.orientation = orientation;

		panel.setBorder(
			BorderFactory.createCompoundBorder(
				BorderFactory.createEtchedBorder(),
					BorderFactory.createEmptyBorder(6, 6, 6, 6)));
	} // end of LegendPanel()

	//------------------------------------------------------------------------------
	public final void addEntry(LineStyle lineStyle)
	//------------------------------------------------------------------------------
	{
		JPanel entry = new JPanel(new ColumnLayout());

		JPanel colorPad = new JPanel();

		// Keeps the swatch at least 12 by 12 pixels, since the empty panel has no content to size
		// it.
		colorPad.setMinimumSize(new Dimension(12, 12));
		colorPad.setBackground(lineStyle.getColor());
		colorPad.setBorder(BorderFactory.createLineBorder(Color.BLACK));

		entry.add(colorPad, new GridConstraints(0, 0).defaults().build());
		entry.add(new JLabel(lineStyle.getName()), new GridConstraints(1, 0).insets(new Insets(0, 3, 0, 0)).fillHorizontal().build());

		// An existing entry with the same id is replaced, not duplicated.
		entries.put(Boxing.boxInt(lineStyle.getId()), entry);

		rebuildLayout();
	} // end of addEntry()

	//------------------------------------------------------------------------------
	private void rebuildLayout()
	//------------------------------------------------------------------------------
	{
		// Positions depend on each entry's place in id order, so an insert in the middle shifts
		// the rest; clearing and re-adding everything keeps them consistent.
		panel.removeAll();

		panel.add(new JLabel("Legend:"), GridConstraints.create(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 12)));

		int y = 1;

		if (orientation == VERTICAL)
		{
			// Vertical: gridx 0, gridy 1..n under the header. Horizontal: gridx 1..n in row 0 with
			// an 8-pixel left gap between entries.
			for(Iterator iterator = entries.values().iterator(); iterator.hasNext();)
				panel.add(((JPanel)iterator.next()), new GridConstraints(0, y++).insets(new Insets(0, 0, 0, 0)).build());
		} // end of if
		else
		{
			for(Iterator iterator = entries.values().iterator(); iterator.hasNext();)
				panel.add(((JPanel)iterator.next()), new GridConstraints(y++, 0).insets(new Insets(0, 8, 0, 0)).build());
		} // end of if

		// Needed after changing children so the layout is recomputed and repainted.
		panel.revalidate();
	} // end of rebuildLayout()

	//------------------------------------------------------------------------------
	public final JComponent getPanel()
	//------------------------------------------------------------------------------
	{
		return panel;
	} // end of getPanel()
} // end of LegendPanel class
