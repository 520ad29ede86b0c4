/*
 * Switches a history view between chart only, report only, and chart above report in a split pane,
 * chosen by three mutually exclusive toggle buttons. refresh rebuilds contentPanel from the
 * current SplitView for whichever button is selected and shows or hides the chart legend to match.
 * The button strip toolbarPanel is reused in every layout. setModel stores the model and
 * refreshes; refresh and setReportVisible need a model set first.
 */
package unnamed;

import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JSplitPane;
import javax.swing.JToggleButton;

import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class HistoryViewPanel
{
  private final JToggleButton reportButton;
  private final JToggleButton graphButton;
  private final JToggleButton bothButton;
  private final ContainerPanel toolbarPanel;
  private final ContainerPanel contentPanel;
  private SplitView model;
  
  public HistoryViewPanel() {
    super();
    this.reportButton = createToggle(Localizer.getString("HIST_REPORT"), 'r');
    this.graphButton = createToggle(Localizer.getString("HIST_GRAPH"), 'g');
    this.bothButton = createToggle(Localizer.getString("HIST_GRAPH_REPORT"), 'a');
    this.toolbarPanel = new ContainerPanel(new ColumnLayout());
    this.contentPanel = new ContainerPanel(new ColumnLayout());
    this.reportButton.addActionListener(new CancelActionListener(this));
    this.graphButton.addActionListener(new GraphButtonListener(this));
    this.bothButton.addActionListener(new SubmitActionListener(this));
    this.graphButton.setIcon(Icons.GRAPH.getIcon());
    this.reportButton.setIcon(Icons.REPORT.getIcon());
    this.bothButton.setIcon(Icons.GRAPH_REPORT.getIcon());
    // The three buttons sit side by side on row 0, each with a left gap of 2.
    this.toolbarPanel.add(this.graphButton, new GridConstraints(1, 0).insets(0, 2, 0, 0).build());
    this.toolbarPanel.add(this.reportButton, new GridConstraints(2, 0).insets(0, 2, 0, 0).build());
    this.toolbarPanel.add(this.bothButton, new GridConstraints(3, 0).insets(0, 2, 0, 0).build());
    final ButtonGroup buttonGroup;
    (buttonGroup = new ButtonGroup()).add(this.graphButton);
    buttonGroup.add(this.reportButton);
    buttonGroup.add(this.bothButton);
    this.graphButton.setSelected(true);
  }
  
  final void refresh() {
    // Each branch empties contentPanel first; adding toolbarPanel to a container detaches it from
    // any container it was in.
    if (this.graphButton.isSelected()) {
      this.contentPanel.removeAll();
      this.contentPanel.add(this.model.getChartToolbar().getComponent(), new GridConstraints(0, 0).growHorizontal().build());
      this.contentPanel.add(this.toolbarPanel, new GridConstraints(1, 0).anchorEast().build());
      // The chart spans both columns under the toolbar row, 6 pixels below it.
      this.contentPanel.add(this.model.getChart(), new GridConstraints(0, 1).span(2, 1).expand().insets(6, 0, 0, 0).build());
      // Chart modes show the legend and flag the report as shown; report-only mode turns both off.
      this.setReportVisible(true);
      // validate and repaint after removeAll and add, or the old layout stays on screen.
      this.contentPanel.validate();
      this.contentPanel.repaint();
    }
    else if (this.reportButton.isSelected()) {
      this.contentPanel.removeAll();
      this.contentPanel.add(this.model.getReport().getToolbar().getComponent(), new GridConstraints(0, 0).growHorizontal().build());
      this.contentPanel.add(this.toolbarPanel, new GridConstraints(1, 0).anchorEast().build());
      this.contentPanel.add(this.model.getReport().getComponent(), new GridConstraints(0, 1).span(2, 1).expand().build());
      this.setReportVisible(false);
      this.contentPanel.validate();
      this.contentPanel.repaint();
    }
    else {
      this.setReportVisible(true);
      this.contentPanel.removeAll();
      // A new split pane is built on each refresh in this mode, chart half on top and report half
      // below; resize weight 0.5 shares extra height equally.
      final JSplitPane component = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
      final ContainerPanel timeRangePanel = new ContainerPanel(new ColumnLayout());
      timeRangePanel.add(this.model.getChartToolbar().getComponent(), new GridConstraints(0, 0).build());
      // Here the button strip is anchored north-east, beside the chart toolbar.
      timeRangePanel.add(this.toolbarPanel, new GridConstraints(1, 0).anchorNorthEast().build());
      timeRangePanel.add(this.model.getChart(), new GridConstraints(0, 1).span(2, 1).expand().insets(6, 0, 0, 0).build());
      final ContainerPanel reportPanel = new ContainerPanel(new ColumnLayout());
      reportPanel.add(this.model.getReport().getToolbar().getComponent(), new GridConstraints(0, 0).build());
      reportPanel.add(this.model.getReport().getComponent(), new GridConstraints(0, 1).span(2, 1).expand().build());
      component.setTopComponent(timeRangePanel);
      component.setBottomComponent(reportPanel);
      component.setOneTouchExpandable(false);
      component.setBorder(null);
      component.setResizeWeight(0.5);
      this.contentPanel.add(component, new GridConstraints(0, 0).expand().build());
      this.contentPanel.validate();
      this.contentPanel.repaint();
    }
  }
  
  public final void setModel(final SplitView model) {
    this.model = model;
    this.refresh();
  }
  
  /**
   * Sets legend visibility, repaints the chart view, then passes the same flag to setReportShown.
   */
  private void setReportVisible(final boolean enabled) {
    this.model.getChartView().getLegend().setShowing(enabled);
    this.model.getChartView().repaint();
    this.model.getChartView().setReportShown(enabled);
  }
  
  public final ContainerPanel getPanel() {
    return this.contentPanel;
  }
  
  /**
   * The text serves only as a tooltip; the constructor sets the icon afterwards.
   */
  private static JToggleButton createToggle(final String toolTipText, final char mnemonic) {
    final JToggleButton toggleButton;
    (toggleButton = new JToggleButton()).setToolTipText(toolTipText);
    toggleButton.setMnemonic(mnemonic);
    toggleButton.setFont(PortalLookAndFeel.getDefaultFont());
    toggleButton.setMargin(new Insets(1, 1, 1, 1));
    return toggleButton;
  }
}
