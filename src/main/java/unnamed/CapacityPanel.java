/*
 * Builds a Swing table of selectable capacity options: one row per modulation type, one column per
 * rate, and in each cell a stack of clickable option panels. The constructor binds the selectors,
 * the bus type, the shared show-incompatible flag and the formatter to contentPanel through a
 * CapacityLayoutRefresher, and rebuildTable clears and refills contentPanel from modeSelector.
 * buildGroupPanel renders each option and attaches mouse, focus and key handlers. selectOption
 * writes the chosen option into the three selectors and fires the callbacks registered through
 * handleEvent. focusNextPanel moves keyboard focus between option panels by their on-screen
 * position.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

import wmt.common.app.PreferenceKey;
import wmt.common.app.ResourceType;
import wmt.common.framework.SdhMode;
import wmt.common.gui.utilities.ComponentUtil;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class CapacityPanel implements ComponentSource2
{
	/**
	 * Rate at which SDH-managed and non-managed options are split into two side-by-side groups,
	 * but only when both kinds are present.
	 */
	static final DecimalValue REFERENCE_RATE = new DecimalValue(27500.0);
	/**
	 * Drawn at 60% opacity and marks options that are incompatible with the current bus type.
	 */
	private static final ImageIcon WARNING_ICON = Icons.withAlpha(0.6f, Icons.WARNING.getIcon());
	/**
	 * Three pixels of horizontal padding, used alone or inside the compound borders of headers and
	 * cells.
	 */
	static final Border SECTION_BORDER = BorderFactory.createEmptyBorder(0, 3, 0, 3);
	/**
	 * Static, so every CapacityPanel and every rebuild share one show-incompatible flag; it starts
	 * false, which hides incompatible options.
	 */
	static final Accessor SHOW_INCOMPATIBLE = new ValueHolder4(BooleanExpression.toBoolean(false));

	/**
	 * Emptied and refilled by rebuildTable; getComponent hands this same instance out, so callers
	 * keep a valid reference across rebuilds.
	 */
	final ContainerPanel contentPanel = new ContainerPanel(new BorderLayout());
	final Binder2 layoutHelper = new Binder2();
	/**
	 * Holds the callbacks added by handleEvent; selectOption fires them after the selectors
	 * change.
	 */
	final ListenerList eventDispatcher = new ListenerList();
	/**
	 * Supplies the candidate option rows that rebuildTable groups into the table.
	 */
	RowSource modeSelector;
	/**
	 * Together with licenseSelector and connectorSelector this holds the current selection: the
	 * rate, the ModulationType and the ModulationPower that matchesSelection compares against each
	 * option.
	 */
	Accessor rateSelector;
	Accessor licenseSelector;
	Accessor connectorSelector;
	Accessor busSelector;
	private final RowSource formatter;
	private Accessor dialogOwner;

	public CapacityPanel(OpticalPathModels modes, Accessor busSelector, Accessor dlgOwner, RowSource formatter)
	{
		new Binder2();
		dialogOwner = dlgOwner;
		this.formatter = formatter;

		OpticalPathModels selectedModes = modes;
		// The access-mode source is wrapped under ACCESS_MODE_KEY with a FALSE constant before
		// rebuildTable reads its rows.
		modeSelector = RowSourceWrapper.wrapKeyedSource(selectedModes.getAccessMode(), Attributes2.ACCESS_MODE_KEY, ConstantValue.FALSE);
		rateSelector = selectedModes.getSizeMbps();
		licenseSelector = selectedModes.getCapacity();
		connectorSelector = selectedModes.getBitrate();
		this.busSelector = busSelector;

		// Every attribute that affects the table's content is bound here, including the static
		// SHOW_INCOMPATIBLE and the formatter, so a change to any of them reaches the refresher.
		final OutputTarget[] attributes = {modeSelector, rateSelector, licenseSelector, connectorSelector, this.busSelector, SHOW_INCOMPATIBLE, this.formatter};
		layoutHelper.bind(attributes, contentPanel, new CapacityLayoutRefresher(this));
		Binder.register(contentPanel, attributes);
	}

	/**
	 * Returns the options whose SDH mode matches the flag, keeping the set's iteration order. A
	 * null set gives an empty list, and each option must carry a non-null SDH_MODE.
	 */
	private static List selectByFlag(Set interfaces, boolean managedBySdh)
	{
		final List result = new ArrayList();
		if (interfaces != null)
		{
			final Iterator sortedIter = interfaces.iterator();
			while (sortedIter.hasNext())
			{
				Instance option = (Instance)sortedIter.next();
				SdhMode sdhControlled = (SdhMode)option.getAttribute(Attributes2.SDH_MODE);
				if (managedBySdh == sdhControlled.isSdhManaged())
				{
					result.add(option);
				}
			}
		}

		return result;
	}

	/**
	 * Builds one cell column: a single-column grid of option panels with a gray line on its top
	 * and left edges. For a null collection it returns that bordered pane empty, which is how a
	 * rate with no options for a modulation is drawn.
	 */
	private JPanel buildGroupPanel(Container parent, Collection interfaces)
	{
		final JPanel groupPane = new JPanel(new GridLayout(0, 1, 3, 0));
		groupPane.setBorder(BorderFactory.createMatteBorder(1, 1, 0, 0, Color.GRAY));
		groupPane.setOpaque(false);

		if (interfaces == null)
			return groupPane;

        Iterator sortedIter;
        boolean first = true;
		for(sortedIter = interfaces.iterator(); sortedIter.hasNext();)
		{
			Instance option = (Instance)sortedIter.next();
            final JPanel columnPanel;
			final Color backcolor;
             // The selected option is drawn light blue and the others white; FocusHighlighter
             // receives this colour so it can restore it.
             if (matchesSelection(option))
				backcolor = new Color(0xdce4ed);
			else
				backcolor = Color.WHITE;

			// focusNextPanel finds navigation targets by the ManagedLayoutPanel type, so an option
			// panel built from another class could not be reached with the keyboard.
			columnPanel = new ManagedLayoutPanel(this, new ColumnLayout());
			// Made focusable so that KeyActivator and FocusHighlighter receive events for this
			// panel.
			columnPanel.setFocusable(true);
			columnPanel.setBackground(backcolor);

			SdhMode mode = (SdhMode) option.getAttribute(Attributes2.SDH_MODE);
            // With rows fixed at 1, GridLayout adds columns as icons are added, so the obsolete
            // and incompatible icons sit side by side.
            JPanel bitmapsPanel = new JPanel(new GridLayout(1, 1, 2, 2));
			bitmapsPanel.setOpaque(false);

			// show obsolete icon
			if ((Boolean)option.getAttribute(Attributes2.OBSOLETE))
			{
				final JLabel iconLabel = new JLabel();
				iconLabel.setIcon(Icons.OBSOLETE.getIcon());
				bitmapsPanel.add(iconLabel);
				columnPanel.setToolTipText("Obsolete modem setting");
			}

			// if this modem is not compatible with the selected bus type, show incompatibility icon
			if (!mode.isCompatibleWith((CircuitType) busSelector.getValue()))
			{
				final JLabel iconLabel = new JLabel();
				iconLabel.setIcon(WARNING_ICON);
				bitmapsPanel.add(iconLabel);
				// The incompatibility tooltip replaces the obsolete one, so the combined text is
				// needed to keep both facts.
				if ((Boolean)option.getAttribute(Attributes2.OBSOLETE))
					columnPanel.setToolTipText("Obsolete modem setting and incompatible with the backplane type");
				else
					columnPanel.setToolTipText("Incompatible with the backplane type");
			}

			// add a border only if at least one icon was added
			if (bitmapsPanel.getComponents().length != 0)
				bitmapsPanel.setBorder(BorderFactory.createEmptyBorder(2, 2, 0, 0));

			// Cells are placed as (column, row): "Up to" and the speed take rows 0 and 1 across
			// two columns, row 2 holds the power or rate label with the icons to its right, the
			// note goes in row 3 and the filler in row 4.
			columnPanel.add(bitmapsPanel, new GridConstraints(1, 2).build());
			ModulationType license = (ModulationType) option.getAttribute(Attributes2.MODULATION);
			// Only licensed modulation gets the license notice and the "Up to" prefix above the
			// speed.
			if (license == ModulationType.LICENSED)
			{
				String message = FeatureLicenseType.REQUIRED + " feature license required.";
				Binder2.addLicenseNotice(dialogOwner, columnPanel, message);

				final JLabel labelMax = new JLabel("Up to");
				columnPanel.add(labelMax, new GridConstraints(0, 0).span(2, 1).build());
			}
			// The size attribute is shown as a whole number through intValue.
			final JLabel labelSpeed = new JLabel(((DecimalValue)option.getAttribute(OpticalPathModels.sizeMbpsKey)).intValue() + " Mbps");
			columnPanel.add(labelSpeed, new GridConstraints(0, 1).span(2, 1).build());
			JLabel labelConnector = new JLabel();
			labelConnector.setFont(PortalLookAndFeel.getSmallFont());
			columnPanel.add(labelConnector, new GridConstraints(0, 2).build());

			final ModulationPower connector = (ModulationPower) option.getAttribute(Attributes2.MODULATION_POWER);

			// Supported powers show their own name; any other power shows the formatted display
			// rate for the option's SDH mode.
			if (isSupportedConnector(connector))
				labelConnector.setText(connector.getName());
			else
				labelConnector.setText(CapacityFormatter.format(formatter, (DecimalValue)option.getAttribute(Attributes2.DISPLAY_RATE), (SdhMode)option.getAttribute(Attributes2.SDH_MODE)));

			// optional note message at the end
			String note = (String)option.getAttribute(Attributes2.NOTE);
			// NOTE must be non-null; an empty string means the option has no note row.
			if (note.length() != 0)
			{
				JLabel labelNoteMessage = new JLabel(note);
				labelNoteMessage.setFont(PortalLookAndFeel.getNoteFont());
				labelNoteMessage.setForeground(Color.DARK_GRAY);

				columnPanel.add(labelNoteMessage, new GridConstraints(0, 3).span(2, 1).build());
			}

			// add a dummy panel to distribute space released by other components
			columnPanel.add(new EmptyPanel(), new GridConstraints(0, 4).grow().build());

			columnPanel.addMouseListener(new MouseActivator(this, columnPanel, option));
			columnPanel.addFocusListener(new FocusHighlighter(this, columnPanel, backcolor));
			columnPanel.addKeyListener(new KeyActivator(this, columnPanel, option, parent));

			// The focus request is deferred with invokeLater so it runs after the panel has been
			// added and laid out; a request made while the panel is not yet shown would not take
			// effect.
			if (matchesSelection(option))
			{
				// request focus for the selected option once the panel is laid out
				SwingUtilities.invokeLater(new FocusRequestTask(this, columnPanel));
			}

			// The first panel gets padding only, because the group pane's own border already draws
			// its top edge; each later panel gets a one-pixel gray line on top as a separator.
			if (first)
			{
				columnPanel.setBorder(SECTION_BORDER);
				first = false;
			}
			else
				columnPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, Color.GRAY), SECTION_BORDER));

			groupPane.add(columnPanel);
		}

		return groupPane;
	}

	/**
	 * An option is selected only when its rate, modulation and power all equal the selectors'
	 * values. equals is called on the selector values, so none of them may be null.
	 */
	private boolean matchesSelection(Instance option)
	{
		return ((DecimalValue) rateSelector.getValue()).equals(option.getAttribute(Attributes2.RATE)) &&
			((ModulationType) licenseSelector.getValue()).equals(option.getAttribute(Attributes2.MODULATION)) &&
            ((ModulationPower) connectorSelector.getValue()).equals(option.getAttribute(Attributes2.MODULATION_POWER));
	}

	public final JComponent getComponent()
	{
		return contentPanel;
	}

	public final void handleEvent(Callback c)
	{
		// Each callback is inserted at the front of the list, ahead of the ones added earlier.
		eventDispatcher.insert(0, c);
	}

	/**
	 * Transforms the component's absolute location into a relative location within the ancestor.
	 * Swaps x and y if needed. Supports inverse calculation.
	 * @param component is a descendant of ancestor
	 * @param ancestor
	 * @param swap if true swaps x and y
	 * @param inverse inverse orientation if true
	 */
	static Point getRelativeLocation(Component component, Container ancestor, boolean swap, boolean inverse)
	{
		Point absc = new Point(0, 0);
		int multer = inverse ? -1 : 1;

		// convertPoint maps the ancestor's origin into the component's coordinates, which gives
		// the negated offset of the component. For a component at (40, 10) this is (-40, -10):
		// with inverse it becomes (40, 10), and with swap and no inverse it becomes (-10, -40).
		Point rl = SwingUtilities.convertPoint(ancestor, absc, component);
		if (swap)
			return new Point(multer * rl.y, multer * rl.x);
		else
			return new Point(multer * rl.x, multer * rl.y);
	}

	public static boolean isSupportedConnector(ModulationPower connector)
	{
		// A power counts as supported when its encoding is below LIMIT's, or when it is ALLOWED or
		// ALSO_ALLOWED, whatever its encoding.
		return !(connector.getEncoding() >= ModulationPower.LIMIT.getEncoding() && connector != ModulationPower.ALLOWED && connector != ModulationPower.ALSO_ALLOWED);
	}

	/**
	 * Rebuilds the capacity table from the current mode selection.
	 */
	static void rebuildTable(CapacityPanel owner)
	{
		// The panel is cleared before the completeness check, so it stays empty while the binding
		// is incomplete.
		owner.contentPanel.removeAll();
		if (owner.layoutHelper.isComplete())
		{
			JPanel panel = new JPanel(new ColumnLayout());
			boolean hasNonSdhReference = false;
			boolean hasSdhReference = false;
			boolean obsoleteHidden = false;
			boolean incompatibleHidden = false;
			// Seeded with "" so that a size above 2 means at least two distinct non-empty coding
			// gains. If every option has gain "3 dB" the set is {"", "3 dB"}, its size is 2 and
			// the column is hidden; gains "3 dB" and "5 dB" make the size 3 and the column is
			// shown.
			Set codingGains = new HashSet();
			codingGains.add("");
			// The rates form a sorted set, so the rate columns come out in ascending order.
			Set rates = new TreeSet();
			// Rows are ordered by ModulationComparator; inside each row a sorted map from rate to
			// an option set forms the cells.
			Map byModulation = new TreeMap(new ModulationComparator());
			for (Object item : RowSources.toList(owner.modeSelector))
			{
				Instance option = (Instance) item;
				ModulationType modulation = (ModulationType) option.getAttribute(Attributes2.MODULATION);
				// The gain is collected before the visibility filters, so hidden options still
				// count toward showing the coding gain column.
				codingGains.add(ModulationInfo.of(modulation).getCodingGain());
				// The selected option skips both filters, so it stays visible even when it is
				// obsolete or incompatible.
				if (!owner.matchesSelection(option))
				{
					boolean skip = false;
					// Obsolete options are dropped unless the showObsoleteSettings preference is
					// on, and the flag is recorded for the empty-table message.
					if ((Boolean) option.getAttribute(Attributes2.OBSOLETE) && !ResourceType.getFlag(PreferenceKey.showObsoleteSettings))
					{
						obsoleteHidden = true;
						continue;
					}
					// Options incompatible with the current bus type are dropped unless
					// SHOW_INCOMPATIBLE is true.
					if (!(Boolean) SHOW_INCOMPATIBLE.getValue() && !((SdhMode) option.getAttribute(Attributes2.SDH_MODE)).isCompatibleWith((CircuitType) owner.busSelector.getValue()))
					{
						incompatibleHidden = true;
						skip = true;
					}
					if (skip)
						continue;
				}
				Map byRate = (Map) byModulation.get(modulation);
				if (byRate == null)
				{
					byRate = new TreeMap();
					byModulation.put(modulation, byRate);
				}
				DecimalValue rate = (DecimalValue) option.getAttribute(Attributes2.RATE);
				// Rates are gathered only from shown options, so every column has at least one
				// visible option, although any single row may still lack it.
				rates.add(rate);
				Set options = (Set) byRate.get(rate);
				if (options == null)
				{
					// The set compares options by size and power only, so a second option equal to
					// an earlier one on both attributes is not added.
					options = new TreeSet(new AttributeComparator(OpticalPathModels.sizeMbpsKey, Attributes2.MODULATION_POWER));
					byRate.put(rate, options);
				}
				// Records whether the reference rate has SDH-managed options, non-managed options
				// or both; the split below needs both.
				if (rate.equals(REFERENCE_RATE))
				{
					if (((SdhMode) option.getAttribute(Attributes2.SDH_MODE)).isSdhManaged())
						hasSdhReference = true;
					else
						hasNonSdhReference = true;
				}
				options.add(option);
			}

			boolean showCodingGain = codingGains.size() > 2;
			int row = 0;
			int column = 0;
			// With no visible rate a message row goes at row 0 and the header row moves to row 1;
			// the text depends on which filters removed options.
			if (rates.isEmpty())
			{
				JLabel label = new JLabel("", SwingConstants.LEFT);
				if (incompatibleHidden && obsoleteHidden)
					label.setText("<html>All the settings are obsolete or incompatible.<br>Enable obsolete settings on the preferences page or select the check box below.</html>");
				else if (incompatibleHidden)
					label.setText("There are no compatible settings. Select the checkbox below.");
				else if (obsoleteHidden)
					label.setText("All Settings are obsolete. Enable obsolete settings on the preferences page.");
				else
					label.setText("There are no valid settings.");
				row++;
				panel.add(label, new GridConstraints(0, 0).grow().span(0, 1).build());
			}

			JLabel modulationHeader = new JLabel("Modulation", SwingConstants.CENTER);
			// The "Modulation" header is hidden when there are no rows, leaving only the message.
			modulationHeader.setVisible(!byModulation.isEmpty());
			modulationHeader.setBorder(SECTION_BORDER);
			// column counts the leading header cells, 1 or 2 with coding gain, so the rate headers
			// start right after them.
			column++;
			panel.add(modulationHeader, new GridConstraints(0, row).grow().build());
			CompoundBorder headerBorder = BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(0, 1, 0, 0, Color.GRAY), SECTION_BORDER);
			if (showCodingGain)
			{
				JLabel codingGainHeader = new JLabel("Coding Gain", SwingConstants.CENTER);
				codingGainHeader.setBorder(headerBorder);
				column++;
				panel.add(codingGainHeader, new GridConstraints(1, row).grow().build());
			}
			for (Object item : rates)
			{
				DecimalValue rate = (DecimalValue) item;
				JLabel rateHeader = new JLabel(RateText.format(rate), SwingConstants.CENTER);
				rateHeader.setBorder(headerBorder);
				panel.add(rateHeader, new GridConstraints(column++, row).grow().fillHorizontal().build());
			}
			row++;

			// Each row repeats the header layout: the name, then an optional gain cell, then one
			// cell per rate in the same order as the headers.
			for (Object key : byModulation.keySet())
			{
				ModulationType modulation = (ModulationType) key;
				int cell = 0;
				ModulationInfo info = ModulationInfo.of(modulation);
				JLabel nameLabel = new JLabel(info.getName());
				nameLabel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, Color.GRAY), SECTION_BORDER));
				cell++;
				panel.add(nameLabel, new GridConstraints(0, row).fillBoth().build());
				if (showCodingGain)
				{
					JLabel gainLabel = new JLabel(info.getCodingGain());
					gainLabel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(1, 1, 0, 0, Color.GRAY), SECTION_BORDER));
					cell++;
					panel.add(gainLabel, new GridConstraints(1, row).fillBoth().build());
				}
				Map byRate = (Map) byModulation.get(modulation);
				for (Object item : rates)
				{
					DecimalValue rate = (DecimalValue) item;
					// options is null when this modulation has nothing at this rate;
					// buildGroupPanel and selectByFlag both accept null and yield an empty cell.
					Set options = (Set) byRate.get(rate);
					ContainerPanel cellPanel = new ContainerPanel(new GridLayout(1, 0));
					cellPanel.setBackground(Color.WHITE);
					cellPanel.setOpaque(true);
					// At the reference rate with both kinds present the cell shows SDH-managed
					// options on the left and non-managed ones on the right.
					if (hasNonSdhReference && hasSdhReference && rate.equals(REFERENCE_RATE))
					{
						cellPanel.add(owner.buildGroupPanel(panel, selectByFlag(options, true)));
						cellPanel.add(owner.buildGroupPanel(panel, selectByFlag(options, false)));
					}
					else
						cellPanel.add(owner.buildGroupPanel(panel, options));
					panel.add(cellPanel, new GridConstraints(cell++, row).fillBoth().build());
				}
				row++;
			}

			owner.contentPanel.add(panel, BorderLayout.CENTER);
			// The checkbox is bound to the shared SHOW_INCOMPATIBLE holder, and its label names
			// the current bus type value.
			CheckBoxField showIncompatible = new CheckBoxField("Show capacities incompatible with configured " + owner.busSelector.getValue() + " bus type", null);
			showIncompatible.bind(SHOW_INCOMPATIBLE);
			showIncompatible.setMnemonic('S');
			showIncompatible.getComponent().setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, Color.GRAY));
			owner.contentPanel.add(showIncompatible.getComponent(), BorderLayout.SOUTH);
			// The minimum size is pinned to the preferred size so that a smaller parent does not
			// squeeze the table's cells.
			panel.setMinimumSize(panel.getPreferredSize());
			// Needed after removeAll and add so that Swing lays out the new children.
			owner.contentPanel.revalidate();
		}
	}

	/**
	 * Applies the chosen option to the selectors and notifies the listeners.
	 */
	static void selectOption(CapacityPanel owner, Instance option)
	{
		// All three selector values are set before firing, so the callbacks see the complete new
		// selection; these selectors are among the attributes bound in the constructor.
		owner.rateSelector.setValue(option.getAttribute(Attributes2.RATE));
		owner.licenseSelector.setValue(option.getAttribute(Attributes2.MODULATION));
		owner.connectorSelector.setValue(option.getAttribute(Attributes2.MODULATION_POWER));
		owner.eventDispatcher.fire(new ListenerInvoker());
	}

	/**
	 * Moves the focus to the next option panel in the given direction, wrapping around at the end.
	 */
	static void focusNextPanel(CapacityPanel owner, Container parent, JPanel current, boolean swap, boolean inverse)
	{
		// Panels are keyed by their transformed position under PointComparator's ordering; two
		// panels with the same key keep only the later one.
		TreeMap byLocation = new TreeMap(new PointComparator(owner));
		// origin is the current panel's own key; the current panel is left out of the map, so
		// tailMap yields the first other panel at or after it.
		Point origin = getRelativeLocation(current, parent, swap, inverse);
		for (Object item : ComponentUtil.getAllComponents(parent))
		{
			Component component = (Component) item;
			if (component instanceof ManagedLayoutPanel && component != current)
				byLocation.put(getRelativeLocation(component, parent, swap, inverse), component);
		}
		// When the current panel is the only option panel, the map is empty and the focus stays
		// where it is.
		if (!byLocation.isEmpty())
		{
			SortedMap tail = byLocation.tailMap(origin);
			Point next;
			// Past the last position the search wraps around to the first panel.
			if (tail.isEmpty())
				next = (Point) byLocation.firstKey();
			else
				next = (Point) tail.firstKey();
			((Component) byLocation.get(next)).requestFocus();
		}
	}
}
