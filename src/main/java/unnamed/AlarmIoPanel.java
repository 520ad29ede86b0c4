/*
 * Builds the alarm I/O screen from one model: a layout chooser above an inputs table and an
 * outputs table, each assembled from configured columns. The model supplies the row sources and
 * the layout value. Binders tie the layout value to a refresher for both tables, and each row
 * source to an updater for its own table, all registered against the outer panel. The outer panel
 * stacks these in a single column, with a filler row at the bottom taking spare height, and
 * callers get it through getPanel.
 */
package unnamed;

import javax.swing.JPanel;

import wmt.common.framework.Severity;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * Displays the Alarm I/O in a tabular format.
 */
public final class AlarmIoPanel implements PanelProvider {
  private final ContainerPanel panel = new ContainerPanel();


  public AlarmIoPanel(Owner ds, HierarchyNode unit) {
    final AlarmIoModel painter = new AlarmIoModel(ds, unit);

    // Input and output tables.
    ComboBoxField layoutField = new ComboBoxField(Localizer.getString("PORT_LAYOUT"), painter.getLayoutOptions(),
        painter.getLayout());

    // The inputs table reads its rows from the model, and each column names the row attribute key
    // it displays.
    ColumnTablePanel inputPanel = new ColumnTablePanel("Inputs", painter.getInputRows());
    // Input Column Setup
    TextColumn relayItem = new TextColumn(Localizer.getString("ALARM_IO_RELAY_INPUT"), BitTableModel.rateKey, false);
    relayItem.setWidth(80, false);
    inputPanel.addColumn(relayItem);
    //
    TextColumn nameItem = new TextColumn(Localizer.getString("ALARM_IO_NAME"), Attributes2.NAME, true, 32);
    nameItem.setWidth(100, true);
    inputPanel.addColumn(nameItem);
    //
    ChoiceColumn inputItem = new ChoiceColumn(Localizer.getString("ALARM_IO_SEVERITY"), 
                           AlarmIoModel.SEVERITY_KEY, 
                           new Object[]{ Severity.CRITICAL,
                                     Severity.MAJOR,
                                     Severity.MINOR,
                                     Severity.WARNING});
    inputItem.setWidth(0, false);
    inputPanel.addColumn(inputItem);
    //
    inputPanel.addColumn(createActiveItem(new Object[]{AlarmPriority.HIGH, AlarmPriority.LOW}));
    //
    inputPanel.addColumn(createCurrentItem());

    // Output Column Setup
    ColumnTablePanel outputPanel = new ColumnTablePanel("Outputs", painter.getOutputRows());
    // The output relay column reads a different BitTableModel key from the input relay column.
    TextColumn rowLabel = new TextColumn(Localizer.getString("ALARM_IO_RELAY_OUTPUT"), BitTableModel.gainKey, false);

    rowLabel.setWidth(80, false);
    outputPanel.addColumn(rowLabel);
    //
    TextColumn relayOutput = new TextColumn(Localizer.getString("ALARM_IO_NAME"), Attributes2.NAME, true, 20);
    relayOutput.setWidth(100, true);
    outputPanel.addColumn(relayOutput);
    //
    outputPanel.addColumn(createActiveItem(new Object[]{AlarmCondition.ENERGIZED, AlarmCondition.DE_ENERGIZED}));

    outputPanel.addColumn(createCurrentItem());

    // Handles the selected cable layout.
    new Binder2().bind(painter.getLayout(), panel, new PairRefresher(this, inputPanel, outputPanel));
    // Handles table enabling - where available.
    new Binder2().bind(painter.getInputRows(), panel, new PrimaryVisibilityUpdater(this, painter, inputPanel));
    // The outputs table gets its own updater, mirroring the inputs table binding above it.
    new Binder2().bind(painter.getOutputRows(), panel, new SecondaryVisibilityUpdater(this, painter, outputPanel));

    panel.setLayout(new ColumnLayout());
    // Cells run down one column: row 0 holds the layout chooser, rows 1 and 2 hold the tables,
    // which fill and grow horizontally, and row 3 holds the filler.
    panel.add(layoutField.getComponent(), new GridConstraints(0,0).insets(12, 12, 0, 12).build());
    panel.add(inputPanel.getComponent(), new GridConstraints(0,1).insets(12, 12, 12, 12).fillBoth().growHorizontal().build());
    panel.add(outputPanel.getComponent(), new GridConstraints(0,2).insets(12, 12, 12, 12).fillBoth().growHorizontal().build());
    // Filler to absorb extra height.
    panel.add(new EmptyPanel(), new GridConstraints(0,3).growVertical().build());
  }

  /**
   * The current condition column.
   */
  private static TextColumn createCurrentItem() {
    // A new column is built on each call, so each table gets its own instance; it is drawn with
    // the look-and-feel status renderer.
    TextColumn item = new TextColumn( 
        Localizer.getString("ALARM_IO_CURRENT_CONDITION"), 
        AlarmIoModel.CURRENT_CONDITION_KEY, 
        false );
    item.setWidth(120,false); 
    item.setRenderer(PortalLookAndFeel.getStatusRenderer());

    return item;
  }

  /**
   * Both tables use this column definition but pass their own choices: alarm priorities for inputs
   * and energized states for outputs.
   */
  private static ChoiceColumn createActiveItem(Object[] valueSetLabels) {
    ChoiceColumn item = new ChoiceColumn( 
        Localizer.getString("ALARM_IO_ACTIVE_CONDITION"), 
        AlarmIoModel.ACTIVE_CONDITION_KEY, 
        valueSetLabels );
    item.setWidth(120, false);
    return item;
  }

  /**
   * Call this one to get the container for the components managed by this factory.
   */
  public final JPanel getPanel() { return panel; }
}
