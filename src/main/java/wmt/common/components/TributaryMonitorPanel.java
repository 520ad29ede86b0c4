/*
 * Lets the user switch tributary performance monitoring on or off, pick the monitored tributary,
 * and choose bus-facing or line-facing direction. It is backed by three models: a track list, a
 * port handle for the monitor, and a port provider for directions. Events from any of them arrive
 * in onMonitoredModelChange, which rebuilds or resyncs the controls and then notifies this
 * component's own listeners. User input flows the other way, through listener objects that call
 * back into applyEnableSelection and setDirection. Listeners are detached while code sets controls
 * from the models, and the performance and threshold panels are both built from the monitor's
 * channel group.
 */
package wmt.common.components;

import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

import unnamed.ColumnLayout;
import unnamed.Accessor;
import unnamed.PortHandle;
import unnamed.PortProvider;
import unnamed.Binder2;
import unnamed.PerformanceSummaryPanel;
import unnamed.RadioOps;
import unnamed.TrackModel;
import unnamed.ChannelGroup;
import unnamed.Layout;
import unnamed.TributaryDirection;
import unnamed.ContainerPanel;
import unnamed.Scope;
import unnamed.ThresholdSettingsPanel;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 TributaryMonitorPanel
 */
public final class TributaryMonitorPanel extends ServiceComponentBase implements ConfigurableView {
    // //////////////////////////////////////////////////////////////////////////////////////////
    // Member Variables
    // //////////////////////////////////////////////////////////////////////////////////////////
    private final TrackModel listModel;
    final PortHandle monitorModel;
    private final PortProvider directionModel;
    /**
     * Holds one entry per tributary in the track list. It stays null until the first list model
     * event, which refreshItemLabels checks for.
     */
    private LabeledIndex[] tributaryItems;
    private final ContainerPanel contentPanel = new ContainerPanel(new ColumnLayout());
    final JComboBox tributaryCombo = new JComboBox();
    final JToggleButton busFacingButton = new JToggleButton("Bus Facing");
    final JToggleButton lineFacingButton = new JToggleButton("Line Facing");
    private final JLabel hintLabel = new JLabel("To apply changes to the monitoring press the Send button.");
    final JCheckBox enableCheckBox = new JCheckBox("Enable Tributary Performance Monitoring");
    private final ActionListener comboListener;
    private final ContainerPanel settingsPanel = new ContainerPanel(new ColumnLayout());
    private final ActionListener enableListener;
    /**
     * Passed to the threshold settings panel at construction; this class does not read it
     * otherwise.
     */
    private final Layout selectionState = new Layout();
    private final PerformanceSummaryPanel performancePanel;
    private final ThresholdSettingsPanel thresholdPanel;
    private final JLabel sendHintLabel = new JLabel("Press Send to start monitoring", Icons.sendPrompt.getIcon(),
            SwingConstants.LEFT);
    private JLabel tributaryLabel = new JLabel("Monitored Tributary:");
    /**
     * Holds the last isReady value read from the monitor model and is what isSelected returns. It
     * stays false until the first monitor model event.
     */
    private boolean dataAvailable;
    private final Binder2 enableBinder = new Binder2();
    /**
     * Configuration view that decides whether the enable checkbox may be used; refreshEnableState
     * reads its availability and its Boolean value.
     */
    private Accessor configSource;

    // //////////////////////////////////////////////////////////////////////////////////////////
    // Constructors
    // //////////////////////////////////////////////////////////////////////////////////////////
    /**
     Construct a TributaryMonitorPanel
     */
    public TributaryMonitorPanel(ServiceDescriptor descriptor, Scope s, TrackModel listModel, PortHandle monitorModel,
            PortProvider directionModel) {
        super(descriptor);

        this.listModel = listModel;
        this.monitorModel = monitorModel;
        this.directionModel = directionModel;

        // Each of the three models is both a service dependency and a monitored model, so events
        // from any of them reach onMonitoredModelChange, which tells them apart by source.
        addServiceDependencies(this.listModel);
        addServiceDependencies(this.monitorModel);
        addServiceDependencies(this.directionModel);

        addMonitoredModel(this.listModel);
        addMonitoredModel(this.monitorModel);
        addMonitoredModel(this.directionModel);

        // Runs before performancePanel and thresholdPanel exist. refreshEnableState uses both, so
        // it must not be reached until construction ends.
        initComponents();

        configSource = RadioOps.buildDefaultView(s);
        // The binder ties the configuration view to the enable checkbox and runs a RefreshCallback
        // for this panel.
        enableBinder.bind(configSource, enableCheckBox, new RefreshCallback(this));
        comboListener = new SelectionListener2(this);
        enableListener = new PanelActionListener(this);

        // The monitor's channel group supplies the summaries for the performance panel and the
        // settings for the threshold panel, so both work from the same channels.
        ChannelGroup channelGroup = this.monitorModel.getSettings();
        performancePanel = new PerformanceSummaryPanel(channelGroup.getSummaries());
        thresholdPanel = new ThresholdSettingsPanel(channelGroup, selectionState);
    }

    /**
     Sets up the controls and lays out the panels. The listener fields are not assigned yet at
     this point, so they are attached later when the models change.
     */
    private void initComponents() {
        sendHintLabel.setFont(PortalLookAndFeel.getSmallFont());
        // Stays hidden until a monitor model event finds monitoring valid, enabled and active.
        sendHintLabel.setVisible(false);

        tributaryCombo.setRenderer(new TributaryRenderer());
        tributaryCombo.addActionListener(comboListener);

        // Kept disabled until refreshEnableState finds the configuration view available and set to
        // true.
        enableCheckBox.setEnabled(false);

        // Grouping makes the two direction buttons exclusive, so selecting one from the model in
        // onMonitoredModelChange deselects the other. Bus facing is the initial choice.
        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(busFacingButton);
        buttonGroup.add(lineFacingButton);

        busFacingButton.setMnemonic('B');
        lineFacingButton.setMnemonic('L');

        busFacingButton.setMargin(new Insets(0, 0, 0, 3));
        lineFacingButton.setMargin(new Insets(0, 0, 0, 3));
        busFacingButton.setSelected(true);

        // Add listeners
        busFacingButton.addActionListener(new EnableOptionListener(this));
        lineFacingButton.addActionListener(new DisableOptionListener(this));
        enableCheckBox.addActionListener(enableListener);
        enableCheckBox.setMnemonic('T');

        hintLabel.setVisible(false);
        hintLabel.setIcon(Icons.applyHint.getIcon(this, false));
        busFacingButton.setIcon(Icons.busFacing.getIcon(this, false));
        lineFacingButton.setIcon(Icons.lineFacing.getIcon(this, false));

        tributaryLabel.setLabelFor(tributaryCombo);

        settingsPanel.add(tributaryLabel,
                new GridConstraints(0, 1).span(2, 1).insets(new Insets(0, 0, 6, 0)).build());
        settingsPanel.add(tributaryCombo,
                new GridConstraints(0, 2).span(2, 1).insets(new Insets(0, 0, 12, 0)).build());
        settingsPanel.add(new JLabel("Monitored Direction:"),
                new GridConstraints(0, 3).span(2, 1).insets(new Insets(0, 0, 6, 0)).build());
        settingsPanel.add(busFacingButton,
                new GridConstraints(0, 4).insets(new Insets(0, 0, 0, 6)).build());
        settingsPanel.add(lineFacingButton, new GridConstraints(1, 4).build());
        settingsPanel.add(hintLabel, new GridConstraints(0, 5).span(2, 1).insets(new Insets(18, 0, 6, 0)).build());

        // The settings controls start disabled. refreshEnableState later enables the whole content
        // panel only when monitoring is active and allowed.
        contentPanel.setComponentEnabled(settingsPanel, false);
        contentPanel.add(sendHintLabel, new GridConstraints(0, 1).insets(new Insets(0, 0, 12, 0)).build());
        contentPanel.add(settingsPanel, new GridConstraints(0, 2).build());
    }

    // //////////////////////////////////////////////////////////////////////////////////////////
    // Public Methods
    // //////////////////////////////////////////////////////////////////////////////////////////
    /**
     Active tributary monitor model has changed in some way.
     */
    @Override
    protected void onMonitoredModelChange(AttributedEvent event) {
        if (event.getSource() == listModel) {
            // The combo listener is detached while items are removed and added, so this rebuild
            // does not reach the listener as a user choice of tributary.
            tributaryCombo.removeActionListener(comboListener);
            tributaryCombo.removeAllItems();

            // Rebuilt with one labelled entry per list row, taking the number and name at the same
            // index; a count of zero leaves the combo empty.
            tributaryItems = new LabeledIndex[listModel.getCount()];

            for (int i = 0; i < tributaryItems.length; i++) {
                tributaryItems[i] = new LabeledIndex(listModel.getNumberAt(i));
                tributaryItems[i].setName(listModel.getNameAt(i));
                tributaryCombo.addItem(tributaryItems[i]);
            }

            tributaryCombo.addActionListener(comboListener);

            // After a rebuild, the selection is set again from the monitor model and each entry
            // gets its channels from the direction model.
            refreshSelection();
            refreshItemLabels();
        } else if (event.getSource() == monitorModel) {
            refreshEnableState();
            refreshSelection();

            // The send hint shows only when all three monitor checks hold; any false one hides it.
            sendHintLabel.setVisible(monitorModel.isModelValid()
                    && monitorModel.isEnabled()
                    && monitorModel.isActive());

            dataAvailable = monitorModel.isReady();
        } else if (event.getSource() == directionModel) {
            refreshItemLabels();
        }

        // Runs for every event source. Calling setSelected on a toggle button fires no action
        // event, so this sync does not call setDirection. A target that is neither direction
        // leaves the buttons as they were.
        if (monitorModel.getTarget() == TributaryDirection.busFacing) {
            busFacingButton.setSelected(true);
        } else if (monitorModel.getTarget() == TributaryDirection.lineFacing) {
            lineFacingButton.setSelected(true);
        }

        // Listeners of this component hear about every monitored change after the controls are
        // updated.
        notifyModelChangeListeners();
    }

    /**
     Update enable state based on the configuration context.
     */
    final void refreshEnableState() {
        // The enable listener is detached while the checkbox is set from the models and reattached
        // at the end.
        enableCheckBox.removeActionListener(enableListener);

        // Context permission is false when the view is unavailable; otherwise the view's value
        // must be a Boolean, which is unboxed.
        boolean contextEnabled = configSource.isAvailable();
        if (contextEnabled) {
            contextEnabled = ((Boolean) configSource.getValue()).booleanValue();
        }

        // The checkbox selection follows whether the monitor is active, not what the user last
        // clicked.
        final boolean l = monitorModel.isActive();

        enableCheckBox.setEnabled(contextEnabled);
        enableCheckBox.setSelected(l);
        // The three panels are enabled only when both conditions hold. For example, active
        // monitoring with a false context value shows a checked but disabled box and disabled
        // panels.
        contentPanel.setContentsEnabled(l && contextEnabled);
        performancePanel.setContentsEnabled(l && contextEnabled);
        thresholdPanel.setContentsEnabled(l && contextEnabled);

        enableCheckBox.addActionListener(enableListener);
    }

    /**
     Sync the combo box items with the direction model.
     */
    private void refreshItemLabels() {
        if (tributaryItems == null) {
            return;
        }
        for (int i = 0; i < tributaryItems.length; i++) {
            final LabeledIndex item = tributaryItems[i];
            // Item ids are offset by one when asking for ports, so an item with id 1 reads the
            // ports at index 0.
            item.setChannels(directionModel.getPorts(item.getId() - 1));
        }
    }

    /**
     Forces the combo to display the selection in the model.
     */
    private void refreshSelection() {
        tributaryCombo.removeActionListener(comboListener);
        // The model count is used as the combo index. A count at or beyond the item count clears
        // the selection instead.
        int index = monitorModel.getCount();
        // For example, with 4 items a count of 3 selects the fourth item, while a count of 4 or
        // more selects nothing.
        if (index >= tributaryCombo.getItemCount()) {
            index = -1;
        }
        tributaryCombo.setSelectedIndex(index);
        tributaryCombo.addActionListener(comboListener);
    }

    /**
     Retrieves the checkbox that enables the module.
     */
    public JCheckBox getCheckBox() {
        return enableCheckBox;
    }

    /**
     Returns the panel for the configuration controls.
     */
    public javax.swing.JComponent getLabelPanel() {
        return contentPanel;
    }

    /**
     Returns the performance panel.
     */
    public javax.swing.JComponent getContentPanel() {
        return performancePanel;
    }

    /**
     Returns the panel for the threshold controls. 
     */
    public javax.swing.JComponent getButtonPanel() {
        return thresholdPanel;
    }

    /**
     Returns whether the monitor model reports it is ready.
     */
    public boolean isSelected() {
        return dataAvailable;
    }

    /**
     Starts or stops monitoring according to the enable checkbox.
     */
    final void applyEnableSelection() {
        if (enableCheckBox.isSelected()) {
            monitorModel.enableMonitoring(0);
        } else {
            monitorModel.disableMonitoring();
        }
        // The controls are re-read from the monitor model afterwards, so the checkbox ends up
        // showing isActive rather than the click itself.
        refreshEnableState();
    }

    /**
     Sets the monitored direction.
     */
    final void setDirection(TributaryDirection direction) {
        monitorModel.setTarget(direction);
    }

    /** The enable check box's listener (PanelActionListener) calls applyEnableSelection by this name. */
    static void refreshSelection(TributaryMonitorPanel panel) {
        panel.applyEnableSelection();
    }

    /** The static form the direction buttons' listeners call. */
    static void setDirection(TributaryMonitorPanel panel, TributaryDirection direction) {
        panel.setDirection(direction);
    }
}
