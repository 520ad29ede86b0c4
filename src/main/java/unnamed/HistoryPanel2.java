/*
 * Builds a history view: a row of two radio buttons choosing fifteen-minute or daily periods sits
 * above a GraphTabsPanel that reads a shared PeriodListModel. The constructor wires both buttons
 * to a HistoryIntervalListener and registers key codes M and L for them with a Layout. It then
 * calls refresh before creating the graph, so the model already holds periods when the graph first
 * sees it. refresh pushes the selected period type into the HistoryDataSource and copies its
 * periods into the model; attach repeats this for relevant events.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Collection;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import wmt.common.components.HistoryDataSource;
import wmt.common.components.PeriodDataType;
import wmt.common.framework.AttributedEvent;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class HistoryPanel2 implements ViewPanel {
	public static final Describable2 defaultState = new ComponentSourceFactory();
	private final Layout keyBinder = new Layout();
	private final HistoryDataSource dataSource;
	private JRadioButton fifteenMinButton = new JRadioButton(Localizer.getString("HIST_15_MIN"));
	private JRadioButton dailyButton = new JRadioButton(Localizer.getString("HIST_DAILY"));
	private JComponent radioPanel;
	private JPanel panel;
	GraphTabsPanel historyView;
	private PeriodListModel model = new PeriodListModel();

	public HistoryPanel2(HistoryDataSource dataSource) {
		this.dataSource = dataSource;
		// The row must exist before refresh runs, because refresh reads the selection state of
		// fifteenMinButton.
		this.radioPanel = createToggleRow(this.fifteenMinButton, this.dailyButton, new HistoryIntervalListener(this));
		this.keyBinder.bindKey(this.fifteenMinButton, KeyEvent.VK_M);
		this.keyBinder.bindKey(this.dailyButton, KeyEvent.VK_L);
		this.refresh();
		this.historyView = new GraphTabsPanel(model, dataSource.getContext());
		this.panel = new JPanel(new BorderLayout());
		this.panel.add(this.radioPanel, "North");
		this.panel.add(this.historyView.getComponent(), "Center");
	}

	/**
	 * The shared ButtonGroup allows only one selection, and button1 is selected up front, so it is
	 * the default choice. The buttons sit in grid cells 1 and 2 of row 0 with no weight; the
	 * trailing EmptyPanel has weight 1.0 and fills both ways, so it takes the spare space and
	 * keeps the buttons packed to the left.
	 */
	public static JPanel createToggleRow(JRadioButton button1, JRadioButton button2, ActionListener clickListener) {
		button1.setFont(PortalLookAndFeel.getControlFont());
		button2.setFont(PortalLookAndFeel.getControlFont());
		ContainerPanel radioPanel = new ContainerPanel(new ColumnLayout());
		ButtonGroup buttonGroup = new ButtonGroup();
		buttonGroup.add(button1);
		buttonGroup.add(button2);
		button1.setSelected(true);
		button1.addActionListener(clickListener);
		button2.addActionListener(clickListener);
		radioPanel.add(button1, GridConstraints.create(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, GridConstraints.DEFAULT_INSETS));
		radioPanel.add(button2, GridConstraints.create(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, GridConstraints.DEFAULT_INSETS));
		radioPanel.add(new EmptyPanel(), GridConstraints.create(3, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0)));
		return radioPanel;
	}

	/**
	 * A null event, or one with no periodDataType attribute, always refreshes; otherwise only a
	 * change set containing FIFTEEN_MINUTE or DAILY triggers a refresh, and changes to any other
	 * period type are ignored.
	 */
	public final void attach(AttributedEvent event) {
		if (event == null) {
			this.refresh();
		} else {
			Collection changeCodes;
			if ((changeCodes = (Collection) event.getAttribute("periodDataType")) == null
					|| changeCodes.contains(PeriodDataType.FIFTEEN_MINUTE)
					|| changeCodes.contains(PeriodDataType.DAILY)) {
				this.refresh();
			}

		}
	}

	/**
	 * Passes 1 when the fifteen-minute button is selected and 2 otherwise, so daily is the
	 * fallback. The type is set before getHistory is called, so the periods read come after the
	 * type change.
	 */
	final void refresh() {
		this.dataSource.setPeriodType(this.fifteenMinButton.isSelected() ? 1 : 2);
		List periods = this.dataSource.getHistory().getPeriods();
		this.model.setPeriods(periods);
	}

	public final JComponent getComponent() {
		return this.panel;
	}
}
