/*
 * Builds a history view for one item source. Two series over the same source, with different
 * status flags and chart styles, supply receive and transmit range panels. A labelled graph and a
 * report tab set each get their own time-series source over that item source. A split view joins
 * these parts and is shown through a tab panel. refresh delegates to the split view.
 */
package unnamed;

import javax.swing.JComponent;

import wmt.common.framework.TimeSeriesSource;
import wmt.common.gui.utilities.GridConstraints;

public final class GraphTabsPanel {
  private final SplitView summaryView;
  private final LabelledGraph graph;
  private final HistoryViewPanel tabs = new HistoryViewPanel();

  public GraphTabsPanel(final ItemSource qs, boolean border) {
    // Both series share qs. They differ only in their StatusFlags arguments and chart style, the
    // second being stacked.
    final Series rxSel = new Series(qs,new StatusFlags(false, true, true, ChartStyle.PLAIN),border);
    final Series txSel = new Series(qs,new StatusFlags(true, true, false, ChartStyle.STACKED),border);
    this.graph = new LabelledGraph(Localizer.getString("COMMON_GRAPH") + ":");
    this.graph.setSource(new TimeSeriesSource( new
                                                      CalendarConverter(), qs,
                                                      new ColorScale()));

    // The summary gets a separate TimeSeriesSource instance rather than sharing the graph's.
    final ReportTabs summary = new
          ReportTabs( new TimeSeriesSource(
                  new CalendarConverter(),
                  qs,
                  new ColorScale())
        );


    // The summary report shows the statistics of the first series only.
    summary.addReport(Localizer.getString("COMMON_SUMMARY"),new ConfigPanel(rxSel.getStatistics()));
    summary.addReport(Localizer.getString("COMMON_EVENTS"),new SelectionListPanel(qs));
    TimeRangePanel rx = rxSel.getRangePanel();
    TimeRangePanel tx = txSel.getRangePanel();

    // The tab panel's model must be set after the split view exists, which is why this comes last.
    this.summaryView=new SplitView(rx, tx, summary,this.graph);
    this.tabs.setModel(summaryView);
  }
  public final JComponent getComponent() {
    // Builds a new container on every call, laying out the split view's upper panel and the tab
    // panel with grid constraints at (0,0) and (0,2).
    final ContainerPanel panel = new ContainerPanel(new ColumnLayout());
    final TimeRangePanel split = summaryView.getUpperPanel();
    panel.add(split,new GridConstraints(0,0).span(2,1).fillBoth().build());
    panel.add(tabs.getPanel(),new GridConstraints(0,2).span(2,1).expand().insets(6,0,0,0).build());
    return panel;
  }
  public final void refresh() {
    this.summaryView.update();
  }
}
