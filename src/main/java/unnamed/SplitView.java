package unnamed;

import javax.swing.JComponent;
import javax.swing.JSplitPane;

/**
 * One item's history view: its main time-range chart and its compact one (the entry a selection
 * list shows), with the report tabs and the graph (either may be null) that show the range chosen
 * on them. Where there is no list, both charts are shown one above the other in a split pane.
 */
public final class SplitView
{
    private final TimeRangePanel upper;
    private final TimeRangePanel lower;
    private final ReportTabs reports;
    private final LabelledGraph graph;
    private JSplitPane split;

    public SplitView(TimeRangePanel upper, TimeRangePanel lower, ReportTabs reports, LabelledGraph graph)
    {
        this.upper = upper;
        this.lower = lower;
        this.reports = reports;
        this.graph = graph;
    }

    /** Both charts in a split pane. */
    public JComponent getUpperPanel()
    {
        if (split == null)
        {
            split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, upper, lower);
            split.setResizeWeight(0.5);
            split.setBorder(null);
        }
        return split;
    }

    /** The main chart (the callers' names: left, active panel). */
    public JComponent getLeftPanel()
    {
        return upper;
    }

    public JComponent getActivePanel()
    {
        return upper;
    }

    /** The compact chart, the item's entry in a selection list. */
    public JComponent getView()
    {
        return lower;
    }

    public LabelledGraph getGraphPanel()
    {
        return graph;
    }

    /** The history view's names: the graph above the chart (its toolbar), the main chart, and that chart as the view whose legend follows the report. */
    public LabelledGraph getChartToolbar()
    {
        return graph;
    }

    public JComponent getChart()
    {
        return upper;
    }

    public TimeRangePanel getChartView()
    {
        return upper;
    }

    public ReportTabs getReportTabs()
    {
        return reports;
    }

    public ReportTabs getReport()
    {
        return reports;
    }

    /** Shows the range in the reports and the graph. */
    void applyInterval(Interval range)
    {
        if (reports != null)
            reports.showReport(range);
        if (graph != null)
            graph.showReport(range);
    }

    /** Shows the charts' current range again. */
    public void update()
    {
        applyInterval(upper.getRange());
    }

    /** Brings the reports and the graph back to the main chart's range. */
    public void reset()
    {
        update();
    }
}
