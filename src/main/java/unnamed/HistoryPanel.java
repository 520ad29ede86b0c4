/*
 * Panel of six history charts, one per PortChannel, with radio buttons that choose between
 * fifteen-minute and daily period data. refreshCharts loads every chart from periodSource using
 * the selected period, and attach decides which model events trigger that reload. A
 * ChartVisibilityUpdater is bound to each channel's status accessor through Binder2. The outer
 * BorderLayout panel holds a not-available notice at the top, hidden at first, and the chart area
 * in the center.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Collection;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import wmt.common.components.PeriodDataType;
import wmt.common.framework.AttributedEvent;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class HistoryPanel implements ViewPanel
{
    public static final Describable2 DEFAULT = new ModelBuilderFactory();
    private final Layout buttonCodes;
    private final ItemSource2 periodSource;
    private final JPanel panel;
    private final DeviceDetailPanel dataPanelGroup;
    private final JRadioButton fifteenMinButton;
    private final JRadioButton dailyButton;
    private final ListModelAdapter[] charts;
    JComponent chartComponent;
    JLabel notAvailableLabel;
    
    public HistoryPanel(final Owner owner, final HierarchyNode hierarchyNode, final ItemSource2 periodSource) {
        this.buttonCodes = new Layout();
        this.panel = new JPanel(new BorderLayout());
        this.fifteenMinButton = new JRadioButton(Localizer.get("HIST_15_MIN"));
        this.dailyButton = new JRadioButton(Localizer.get("HIST_DAILY"));
        this.notAvailableLabel = new JLabel(Localizer.get("HIST_NOT_AVALIBLE"), Icons.NOTICE.getIcon(), 2);
        this.periodSource = periodSource;
        // Index i ties together PortChannel.fromType(i), chartSources[i], accessors[i] and
        // charts[i], so all three arrays must keep the length of charts.
        this.charts = new ListModelAdapter[6];
        final ChartSource[] chartSources = new ChartSource[this.charts.length];
        final Accessor[] accessors = new Accessor[this.charts.length];
        for (int i = 0; i < this.charts.length; ++i) {
            final PortChannel channel = PortChannel.fromType(i);
            chartSources[i] = new ChartSource(new Scope(owner, hierarchyNode), channel);
            accessors[i] = TrunkModel.forSource(chartSources[i]).getStatus();
            this.charts[i] = new ListModelAdapter(chartSources[i]);
        }
        // One updater watches all six status accessors and is bound to the outer panel.
        new Binder2().bind(accessors, this.panel, new ChartVisibilityUpdater(this, accessors));
        this.dataPanelGroup = new DeviceDetailPanel(this.charts, chartSources);
        final DeviceDetailPanel dataPanelGroup = this.dataPanelGroup;
        final HistoryPanel historyPanel = this;
        final ContainerPanel panel;
        (panel = new ContainerPanel(new ColumnLayout())).add(historyPanel.fifteenMinButton, GridConstraints.create(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, GridConstraints.DEFAULT_INSETS));
        panel.add(historyPanel.dailyButton, GridConstraints.create(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, GridConstraints.DEFAULT_INSETS));
        panel.add(new EmptyPanel(), GridConstraints.create(3, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0)));
        final ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(historyPanel.fifteenMinButton);
        buttonGroup.add(historyPanel.dailyButton);
        historyPanel.fifteenMinButton.setFont(PortalLookAndFeel.getLabelFont());
        historyPanel.dailyButton.setFont(PortalLookAndFeel.getLabelFont());
        // Fifteen-minute data is the default, and the ButtonGroup keeps exactly one of the two
        // buttons selected.
        historyPanel.fifteenMinButton.setSelected(true);
        // Both buttons share one listener, so switching period goes through the same handler.
        final BackActionListener backActionListener = new BackActionListener(historyPanel);
        historyPanel.fifteenMinButton.addActionListener(backActionListener);
        historyPanel.dailyButton.addActionListener(backActionListener);
        this.chartComponent = dataPanelGroup.buildLayout(panel);
        this.buttonCodes.assign(this.fifteenMinButton, 77);
        this.buttonCodes.assign(this.dailyButton, 76);
        // The notice starts hidden and the charts show.
        this.notAvailableLabel.setVisible(false);
        this.panel.add(this.notAvailableLabel, "North");
        this.panel.add(this.chartComponent, "Center");
    }
    
    public final JComponent getComponent() {
        return this.panel;
    }
    
    /**
     * An event with a periodDataType attribute reloads charts only when that collection holds
     * FIFTEEN_MINUTE or DAILY. A null event, or one without the attribute, always reloads.
     */
    public final void attach(final AttributedEvent modelEvent) {
        if (modelEvent != null && modelEvent.getAttribute("periodDataType") != null) {
            final Collection<PeriodDataType> collection;
            if ((collection = (Collection<PeriodDataType>)modelEvent.getAttribute("periodDataType")).contains(PeriodDataType.FIFTEEN_MINUTE) || collection.contains(PeriodDataType.DAILY)) {
                this.refreshCharts();
            }
            return;
        }
        this.refreshCharts();
    }
    
    final void refreshCharts() {
        for (int i = 0; i < this.charts.length; ++i) {
            // The selected fifteen-minute button gives true, and daily gives false. Every chart
            // receives the same item list and count for that flag.
            this.charts[i].setItems(this.periodSource.getItems(this.fifteenMinButton.isSelected()), this.periodSource.countItems(this.fifteenMinButton.isSelected()));
            this.dataPanelGroup.refresh();
        }
    }
}
