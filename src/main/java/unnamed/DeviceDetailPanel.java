/*
 * Builds a device detail view from parallel arrays of item sources and chart sources. For each
 * index it makes three EthernetStatsView configurations over the same item source, each with its
 * own CalendarModel, and bundles two of their roots with report tabs and a labelled graph into a
 * SplitView added to a selection list. showView later moves one SplitView's graph, left panel and
 * report tabs into the summary and events panels, and hands the view to the history pane.
 * buildLayout places a caller-given component, the history pane and the item list in a grid, and
 * refresh calls validateAll on the list.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

import wmt.common.framework.TimeSeriesSource;
import wmt.common.gui.utilities.GridConstraints;

public final class DeviceDetailPanel {
    /**
     * One static provider is shared by every CalendarModel this class creates, across all
     * instances.
     */
    private static final CalendarProvider calendarProvider = new CalendarConverter();

    final HistoryViewPanel tabbedPane;
    final JPanel summaryPanel;
    final JPanel eventsPanel;
    /**
     * Target component for the Binder2 binding made for each right-hand view.
     */
    private ContainerPanel headerPanel;
    ComponentSelectionPanel itemList;

    public DeviceDetailPanel(final ItemSource[] panels,
            final ChartSource[] calculators) {
        tabbedPane = new HistoryViewPanel();
        summaryPanel = new JPanel(new BorderLayout());
        eventsPanel = new JPanel(new BorderLayout());
        headerPanel = new ContainerPanel(new BorderLayout());

        itemList = new ComponentSelectionPanel();

        // The calculators array is read at the same index, so it must hold at least as many
        // entries as panels or the loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < panels.length; i++) {
            final ItemSource period = panels[i];
            final ChartSource calculator = calculators[i];
            // A fresh CalendarModel is made per view, so the left, right and summary views never
            // share one calendar model object.
            final CalendarModel leftCalendar = new CalendarModel(calendarProvider);
            EthernetStatsView leftConfig;
            // Left view: flags false, true, true with the plain chart style; only its root panel
            // is kept.
            TimeRangePanel leftPanel = (leftConfig = new EthernetStatsView(period,
                    TrunkModel.of(calculator), leftCalendar, new StatusFlags(false, true, true, ChartStyle.PLAIN)))
                    .getRoot();

            final CalendarModel rightCalendar = new CalendarModel(calendarProvider);
            EthernetStatsView rightConfig;
            // The right trunk is kept in a local because the binding below needs the same instance
            // that the right view uses.
            final TrunkModel rightTrunk = TrunkModel.of(calculator);
            rightConfig = new EthernetStatsView(period, rightTrunk,
                    rightCalendar, new StatusFlags(true,
                            true, false, ChartStyle.STACKED));
            // Only the right view gets this binding; the updater receives this panel, the right
            // trunk and the right view.
            new Binder2().bind(rightTrunk.getSource(), headerPanel,
                    new BooleanValueUpdater(this, rightTrunk, rightConfig));

            TimeRangePanel rightPanel = rightConfig.getRoot();

            // Third view with flags false, false, true, used only for its builder, which feeds the
            // summary report tab.
            EthernetStatsView builder = new EthernetStatsView(
                    period, TrunkModel.of(calculator), new CalendarModel(
                            calendarProvider), new StatusFlags(false, false,
                                    true, ChartStyle.PLAIN));
            // createGraph is called here and again for the graph panel, so each gets its own
            // TimeSeriesSource and ColorScale.
            final ReportTabs reportTabbedPane = new ReportTabs(createGraph(period));
            reportTabbedPane.addReport(Localizer.getString("COMMON_SUMMARY"), new ConfigPanel(builder.getBuilder()));
            reportTabbedPane.addReport(Localizer.getString("COMMON_EVENTS"), new SelectionListPanel(period));

            final LabelledGraph graphicPanel = new LabelledGraph(Localizer.getString("COMMON_GRAPH") + ":");
            graphicPanel.setGraph(createGraph(period));

            // The entry is keyed by a further TrunkModel.of call on the same calculator.
            itemList.addEntry(new SplitView(leftPanel, rightPanel,
                    reportTabbedPane, graphicPanel), TrunkModel.of(calculator));
        }

        // The ComponentRefresher filter is pushed once, after every entry has been added.
        itemList.pushFilter(new ComponentRefresher(this));
    }

    private static TimeSeriesSource createGraph(final ItemSource period) {
        return new TimeSeriesSource(calendarProvider, period,
                new ColorScale());
    }

    /**
     * Places the given component, the history pane (spanning two cells) and the item list at grid
     * positions (0,0), (1,0) and (0,1) as GridConstraints takes them.
     */
    public final JComponent buildLayout(final JComponent deviceSelectionPanel) {
        final JComponent view = new ContainerPanel(new ColumnLayout());
        view.add(deviceSelectionPanel, new GridConstraints(0, 0).insets(0,
                0, 0, 6).fillHorizontal().build());
        view.add(tabbedPane.getPanel(), new GridConstraints(1, 0).span(1, 2).insets(1,
                0, 0, 0).fillBoth().build());
        view.add(itemList.getView(), new GridConstraints(0, 1).insets(0, 0,
                0, 6).fillVertical().build());

        return view;
    }

    public final void refresh() {
        itemList.validateAll();
    }

    /**
     * Shows the graph, chart and reports of the given view in the summary and
     * events panels.
     */
    static void showView(DeviceDetailPanel panel, SplitView view) {
        // Each panel is emptied before refilling, then validated and repainted, so a previously
        // shown view's components do not stay and the new ones are laid out on screen.
        panel.summaryPanel.removeAll();
        panel.summaryPanel.add(view.getGraphPanel().getComponent(), BorderLayout.NORTH);
        panel.summaryPanel.add(view.getLeftPanel(), BorderLayout.CENTER);
        panel.summaryPanel.validate();
        panel.summaryPanel.repaint();
        panel.eventsPanel.removeAll();
        panel.eventsPanel.add(view.getReportTabs().getTabBar().getComponent(), BorderLayout.NORTH);
        panel.eventsPanel.add(view.getReportTabs().getComponent(), BorderLayout.CENTER);
        panel.eventsPanel.validate();
        panel.eventsPanel.repaint();
        // The history pane receives the view only after both panels are refilled.
        panel.tabbedPane.setModel(view);
    }
}
