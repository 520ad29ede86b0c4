package unnamed;

import javax.swing.JComponent;

/**
 * One item's history view: its main time-range chart and its compact one (the entry a selection
 * list shows, or the chart above the view where there is no list), with the report tabs and the
 * graph (either may be null) that show the range either chart moves to (the compact one stays
 * on show while the reports replace the main one).
 */
public final class SplitView
{
    private final TimeRangePanel main;
    private final TimeRangePanel compact;
    private final ReportTabs reports;
    private final LabelledGraph graph;

    public SplitView(TimeRangePanel main, TimeRangePanel compact, ReportTabs reports, LabelledGraph graph)
    {
        this.main = main;
        this.compact = compact;
        this.reports = reports;
        this.graph = graph;
        main.addRangeListener(new SplitRangeListener(this));
        compact.addRangeListener(new SplitRangeListener(this));
    }

    /** The compact chart, above the view where there is no selection list (the history view). */
    public TimeRangePanel getUpperPanel()
    {
        return compact;
    }

    /** The main chart (the callers' names: left, active panel). */
    public JComponent getLeftPanel()
    {
        return main;
    }

    public JComponent getActivePanel()
    {
        return main;
    }

    /** The compact chart, the item's entry in a selection list. */
    public JComponent getView()
    {
        return compact;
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
        return main;
    }

    public TimeRangePanel getChartView()
    {
        return main;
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
        applyInterval(main.getRange());
    }

    /** Brings the reports and the graph back to the main chart's range. */
    public void reset()
    {
        update();
    }
}
