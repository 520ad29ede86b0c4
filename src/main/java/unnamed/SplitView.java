package unnamed;

import javax.swing.JComponent;
import javax.swing.JSplitPane;

/**
 * One item's history view: its two time-range charts, one above the other in a split pane, with
 * the report tabs and the graph (either may be null) that show the range chosen on them.
 */
public final class SplitView
{
    private final TimeRangePanel upper;
    private final ReportTabs reports;
    private final LabelledGraph graph;
    private final JSplitPane split;

    public SplitView(TimeRangePanel upper, TimeRangePanel lower, ReportTabs reports, LabelledGraph graph)
    {
        this.upper = upper;
        this.reports = reports;
        this.graph = graph;
        split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, upper, lower);
        split.setResizeWeight(0.5);
        split.setBorder(null);
    }

    /** The two charts in their split pane (the callers' names: upper, left, active panel). */
    public JComponent getUpperPanel()
    {
        return split;
    }

    public JComponent getLeftPanel()
    {
        return split;
    }

    public JComponent getActivePanel()
    {
        return split;
    }

    public LabelledGraph getGraphPanel()
    {
        return graph;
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
}
