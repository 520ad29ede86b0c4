/*
 * Builds the performance screen: a table backed by a RowTableModel, a restart warning, a
 * not-supported label and a toolbar with start, stop and clear buttons. A PerformanceViewUpdater
 * is registered for changes from the PerformanceModel or the data sink. The package-private
 * wrappers delegate to static helpers that set button state from the model, resize the table and
 * toggle what is visible, and send label/value pairs to the data sink. rowCount is the state
 * shared between table refreshes, so resizing happens only when the row count changes.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.TableColumnModel;

import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.ModelBinder;
import wmt.common.gui.utilities.Icons;

/**
 * Main panel for the performance screen.
 */
public final class PerformancePanel implements ComponentSource2 {
	final ContainerPanel panel = new ContainerPanel(new ColumnLayout());
	final PerformanceModel model;

	private final Binder2 updater = new Binder2();

	final JTable table = new ColumnRefreshTable(this);
	final ButtonBar toolbar = new ButtonBar(true);
	final JLabel restartWarning =
		new JLabel(
			Localizer.getString("PERF_RESTART_WARN"),
			Icons.WARNING.getIcon(),
			SwingConstants.LEFT);
	final JLabel notSupportedLabel =
		new JLabel(
			Localizer.getString("PERF_NOT_SUPPORTED"),
			Icons.INFO.getIcon(),
			SwingConstants.LEFT);
	final JButton startButton;
	final JButton stopButton;
	final JButton clearButton;

	/**
	 * The row count to filter out extra rows - initialised to an
	 * impossible counter.
	 */
	int rowCount = Integer.MIN_VALUE;

	JScrollPane scrollPane;
	RowTableModel tableModel;

	/**
	 * Receives one label/value pair per model value each time publishValues runs.
	 */
	final PerformanceDataSink dataSink;

	/** Constructor */
	public PerformancePanel(
			final PerformanceModel model,
			final PanelSwitcher switcher,
			final PerformanceDataSink dataSink) {

		this.dataSink = dataSink;
		
		table.setBorder(BorderFactory.createEtchedBorder());
		table.getTableHeader().setReorderingAllowed(false);
		this.model = model;
		
		panel.add(
			restartWarning,
			new GridConstraints(0, 1).build());

		panel.add(
			notSupportedLabel,
				new GridConstraints(0, 2).fillHorizontal().anchorNorth().build());

		restartWarning.setName("discontinuityWarning");
		restartWarning.setVisible(false);

		table.setName("performance");

		// Set a new model in the table
		tableModel = new RowTableModel(this);
		table.setModel(tableModel);
		table.setBackground(panel.getBackground());

		// Set renderers:
		table.setDefaultRenderer(
			FormattedValue.class,
			new ErrorHighlightRenderer2(tableModel));

		table.setDefaultRenderer(DecimalValue.class,
			new DecimalValueRenderer(
				tableModel,
				switcher));
		

		scrollPane = new JScrollPane(table);
		panel.add(
			scrollPane,
			new GridConstraints(0, 0).fillBoth().build());

		// Set single selection:
		table.getSelectionModel().setSelectionMode(
			ListSelectionModel.SINGLE_SELECTION);
			
		table.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);

		// Create buttons:
		
		startButton = 
			toolbar.addButton(
				Localizer.getString(
					"COMMON_START"), 
					new DiscardListener(this),
					false);

		// All three buttons start disabled; refreshButtons later enables them from the model's
		// running and data state.
		toolbar.getPanel()
			.setButtonEnabled(
				startButton,
				false);

		stopButton = 
			toolbar.addButton(
				Localizer.getString(
					"COMMON_STOP"),
					new CloseListener(this),
					false);
					
		toolbar.getPanel()
			.setButtonEnabled(
				stopButton,
				false);
		clearButton = 
			toolbar.addButton(
				Localizer.getString(
					"COMMON_CLEAR"), 
					new RunActionListener(this),
					false);

		toolbar.getPanel()
			.setButtonEnabled(
				clearButton,
				false);

		// PerformanceViewUpdater is registered for changes from either the model or the data sink.
		updater.register(
				new ChangeNotifier[] { model, dataSink },
				panel,
				new PerformanceViewUpdater(this, tableModel));
		
		// Add the glue/filler:
		toolbar.addSpacer();
	}
	
	/**
	 * Uses the display label when one is set, and falls back to the name of the value's meta
	 * definition when it is null.
	 */
	private static String getLabelText(FormattedValue ds) {
		if (ds.getDisplayLabel() == null) {
			return ds.getMeta().getName();
		} else {
			return ds.getDisplayLabel();
		}
	}

	/**
	 * Stops at the first enabled data source; with no data sources, or none enabled, the result is
	 * false.
	 */
	final boolean hasEnabledItems() {
		DataSource[] ds = model.getDataSources();
		for (int i=0; i<ds.length; i++) {
			if (ds[i].isEnabled()) {
				return true;
			}
		}
		return false;
	}
	
	public final void adjustColumnWidths() {
		if (table != null) {
			TableColumnModel tcm = table.getColumnModel();

			// The first column gets a fixed preferred and maximum width; every later column is
			// sized from its header text.
			tcm.getColumn(0).setPreferredWidth(185);
			tcm.getColumn(0).setMaxWidth(285);
			for (int i = 1; i < tcm.getColumnCount(); i++) {
  			
  			javax.swing.table.TableColumn tc = tcm.getColumn(i);
  			int columnWidth = 0;  
  			Object value = tc.getHeaderValue();
  			// If rendering the header fails or there is no renderer, columnWidth stays 0, so the
  			// minimums below decide the width.
  			try {
  				javax.swing.table.TableCellRenderer renderer = table.getTableHeader().getDefaultRenderer();
  				if (renderer != null) {
    				Component c = renderer.getTableCellRendererComponent(table.getTableHeader().getTable(), value, false, false, 0, i);
    				columnWidth = c.getPreferredSize().width + 6;
  				}
  			} catch (Throwable e) {}
  			           
      	// The header width plus 6 is compared against floors of 70 and 160: a header 100 wide
      	// gives 106, so the preferred width is 106 and the maximum width is 160.
      	tc.setPreferredWidth(Math.max(6 + 64, columnWidth));
        tc.setMaxWidth(Math.max(6 + 154, columnWidth));

			}
		}
	}

	/*
	 * @see unnamed.ComponentSource2#getComponent()
	 */
	public final JComponent getComponent() {
		return this.panel;
	}

	/*
	 * @see unnamed.ComponentSource2#setButtonWidths(unnamed.Layout)
	 */
	public final void setButtonWidths(
		Layout buttonGroup) {
		buttonGroup.setMnemonic(this.startButton, 83);
		buttonGroup.setMnemonic(this.stopButton, 80);
		buttonGroup.setMnemonic(this.clearButton, 76);
	}
	
	/*
	 * @see unnamed.ComponentSource2#applyTo(wmt.common.gui.utilities.ModelBinder)
	 */
	public final void applyTo(ModelBinder modelBinder) {
		modelBinder.bind(this.table, this.model.getName());
	}
	
	/*
	 * @see unnamed.ComponentSource2#getToolbarComponent()
	 */
	public final Component getToolbarComponent() {
		return toolbar.getPanel();
	}
	
	/*
	 * @see unnamed.ComponentSource2#getStartButton()
	 */
	public final JButton getStartButton() {
		return startButton;
	}
	
	/*
	 * @see unnamed.ComponentSource2#getStopButton()
	 */
	public final JButton getStopButton() {
		return stopButton;
	}

  /**
   * @return the clearButton
   */
  public final JButton getClearButton() {
    return clearButton;
  }

	// The names the listeners and the table model call the static helpers below by.
	final void updateButtons() { refreshButtons(this); }

	final void updateStatus() { refreshTable(this); }

	final void updateValues() { publishValues(this); }

	final String getLabText(FormattedValue value) { return labelText(this, value); }

	static Color getRowBackground(Color color, int row) { return shadeForRow(color, row); }

	/** Updates the button states and visibility from the model. */
	static void refreshButtons(PerformancePanel performancePanel) {
		// Start is enabled only while the model is not running, stop only while it is, and clear
		// only when the model has data.
		performancePanel.toolbar.getPanel().setButtonEnabled(performancePanel.startButton, !performancePanel.model.isRunning());
		performancePanel.toolbar.getPanel().setButtonEnabled(performancePanel.stopButton, performancePanel.model.isRunning());
		performancePanel.toolbar.getPanel().setButtonEnabled(performancePanel.clearButton, performancePanel.model.hasData());
		// All three buttons are shown or hidden together, depending on whether any data source is
		// enabled.
		performancePanel.startButton.setVisible(performancePanel.hasEnabledItems());
		performancePanel.stopButton.setVisible(performancePanel.hasEnabledItems());
		performancePanel.clearButton.setVisible(performancePanel.hasEnabledItems());
	}

	/** Resizes the table when the row count changes and updates which parts are visible. */
	static void refreshTable(PerformancePanel performancePanel) {
		int rows = performancePanel.table.getRowCount();
		// Because rowCount starts at Integer.MIN_VALUE, the first call always resizes the
		// viewport, refreshes the model and revalidates; later calls do this only when the count
		// differs.
		if (rows != performancePanel.rowCount) {
			performancePanel.rowCount = rows;
			performancePanel.table.setPreferredScrollableViewportSize(performancePanel.table.getPreferredSize());
			performancePanel.tableModel.refresh();
			performancePanel.panel.revalidate();
		}
		// The table is shown only when it has rows and either the model is not yet initialized or
		// some data source is enabled.
		performancePanel.scrollPane.setVisible(performancePanel.rowCount != 0
				&& (!performancePanel.model.isInitialized() || performancePanel.hasEnabledItems()));
		// This reads the scroll pane visibility set just above, so the order matters. It groups as
		// (initialized and table hidden) or no enabled source, so the label shows whenever no data
		// source is enabled.
		performancePanel.notSupportedLabel.setVisible(performancePanel.model.isInitialized()
				&& !performancePanel.scrollPane.isVisible() || !performancePanel.hasEnabledItems());
	}

	/** Passes the current values of the model to the data sink. */
	static void publishValues(PerformancePanel performancePanel) {
		// begin is called with the model name before any put, framing one batch of values.
		performancePanel.dataSink.begin(performancePanel.model.getName());
		FormattedValue[] values = performancePanel.model.getValues();
		int length = values.length;
		for (int i = 0; i < length; i++) {
			FormattedValue value = values[i];
			performancePanel.dataSink.put(getLabelText(value), value.getValue());
		}
	}

	static String labelText(PerformancePanel performancePanel, FormattedValue value) {
		return getLabelText(value);
	}

	/** Darkens alternating groups of three rows. */
	static Color shadeForRow(Color color, int row) {
		// Rows fall into groups of three: rows 0 to 2 keep full colour and rows 3 to 5 are scaled
		// by 0.9. For example, red 200 on row 4 becomes 180.
		double factor = row / 3 % 2 == 0 ? 1.0 : 0.9;
		return new Color(Math.max((int) (color.getRed() * factor), 0), Math.max((int) (color.getGreen() * factor), 0),
				Math.max((int) (color.getBlue() * factor), 0));
	}
}
