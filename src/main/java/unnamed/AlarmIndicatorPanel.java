/*
 * Shows the alarm state of one bound source: a severity icon and label, a name and description
 * label, a summary indicator fed by alarmSummary, and a panel of problem indicators driven by a
 * trap OID map. The constructor builds the widgets and hides them. onEventB then pulls the models
 * named by createItems out of a child context and stores them. handleChange reacts to each model
 * change by recomputing enablement and visibility and refreshing the label of the model that
 * fired. handleChange reads the stored models, so it expects onEventB to have run first.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;

import wmt.common.framework.ComponentInfo2;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ValidatableModel;
import wmt.common.framework.Severity;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.sensormodels.SeverityValueInterface;
import wmt.common.gui.utilities.GridConstraints;

public final class AlarmIndicatorPanel extends AbstractPanel {
    private NamedItem binding = null;
    private ComponentInfo2 dataSource = null;
    private SeverityValueInterface severity = null;
    private ValidatableModel statusModel = null;
    /**
     * Gates the problem and severity panels, which are shown only once it reports itself
     * initialized.
     */
    private ReadinessCheck displayRule = null;
    /**
     * Summary state read by updateSummary; its changes go to summaryListener, which the
     * constructor registers.
     */
    final ActivityMonitor alarmSummary = new ActivityMonitor();
    final ConnectionStatusIndicator summaryPanel = new ConnectionStatusIndicator();
    
    private final SourceInfoLabel countLabel = new SourceInfoLabel();
    private final JLabel statusLabel = new JLabel();
    final EnableAwarePanel problemPanel = new EnableAwarePanel(this);

    private final Binder2 loader = new Binder2();
    /**
     * Groups the count label's panel and problemPanel so they are enabled together, and shown
     * together in updateCursor.
     */
    private final ValidityGroup enablement = new ValidityGroup();

    /**
     * onEventB looks each model up under one of these keys, and createItems publishes the same
     * five keys.
     */
    private final ModelIdentifier bindingKey = new ModelIdentifier(ComponentKind.TERMINAL, ColorKey.DEFAULT);
    private final ModelIdentifier dataSourceKey = new ModelIdentifier(ComponentKind.DEVICE_INFO, ColorKey.DEFAULT);
    private final ModelIdentifier severityKey = new ModelIdentifier(ComponentKind.SEVERITY_VALUE, ColorKey.DEFAULT);
    private final ModelIdentifier displayRuleKey = new ModelIdentifier(ComponentKind.READINESS_CHECK, ColorKey.DEFAULT);
    private final ModelIdentifier statusModelKey = new ModelIdentifier(ComponentKind.STATUS, ColorKey.DEFAULT);
    
    /**
     * Maps each of the six handled severities to its icon and tooltip text; it is filled once in
     * the constructor.
     */
    private Map alarmTextByType;
    private final Callback summaryListener = new SummaryChangeListener(this);
    private JPanel indicatorPanel;

    private final Scope context;
    /**
     * Stays null until the first valid severity update.
     */
    private MouseActionListener mouseHandler;
    
    public AlarmIndicatorPanel(Scope context) {
        super();
        this.context = context;
        
        alarmSummary.setListener(summaryListener);

        alarmTextByType = new HashMap();
        alarmTextByType.put(Severity.CLEAR, new LabeledIcon(
            Icons.ALARM_CLEAR.getIcon(this, false), "Clear alarm(s) detected"));
        alarmTextByType.put(Severity.CRITICAL, new LabeledIcon(
            Icons.ALARM_CRITICAL.getIcon(this, false), "Critical alarm(s) detected"));
        alarmTextByType.put(Severity.INDETERMINATE, new LabeledIcon(
            Icons.ALARM_INDETERMINATE.getIcon(this, false), "Indeterminate alarm(s) detected"));
        alarmTextByType.put(Severity.MAJOR, new LabeledIcon(
            Icons.ALARM_MAJOR.getIcon(this, false), "Major alarm(s) detected"));
        alarmTextByType.put(Severity.MINOR, new LabeledIcon(
            Icons.ALARM_MINOR.getIcon(this, false), "Minor alarm(s) detected"));
        alarmTextByType.put(Severity.WARNING, new LabeledIcon(
            Icons.ALARM_WARNING.getIcon(this, false), "Warning alarm(s) detected"));
        
        // The group starts disabled; handleChange enables it only once the binding, data source
        // and status models are all valid.
        enablement.add(SourceInfoLabel.getPanel(countLabel));
        enablement.add(problemPanel);
        enablement.setEnabled(false);

        createIndicatorPanel();        
        initPanel();
        addPanels();

        // Both stay hidden until handleChange or updateCursor finds displayRule initialized.
        problemPanel.setVisible(false);
        indicatorPanel.setVisible(false);
        
        // Built from the context's configuration; the same accessor is bound to problemPanel and
        // also handed to the updater.
        Accessor trapOids = TrapOidMap.createFromConfig(this.context);
        loader.bind(trapOids, problemPanel, new ProblemIndicatorUpdater(this, trapOids));
    }
    
    private void createIndicatorPanel() {
        indicatorPanel = new JPanel(new BorderLayout());
        // Passing true adds a one-pixel left divider; see createBorder.
        indicatorPanel.setBorder(createBorder(true));
        indicatorPanel.add(statusLabel, BorderLayout.CENTER);
        // The hand cursor marks the label as clickable; handleChange attaches the click handler
        // later.
        statusLabel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    }

    private void initPanel() {
        problemPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 4, 0));
        problemPanel.setBorder(createBorder(false));
        problemPanel.setToolTipText("Problem Indicators");

        setLayout(new BorderLayout());
        setBorder(BorderFactory.createEmptyBorder(1, 4, 2, 4));
    }

    private void addPanels() {
        JPanel southPanel = new JPanel(new ColumnLayout());
        // In the group docked west, the summary indicator is placed ahead of the count label.
        southPanel.add(summaryPanel.getComponent(), new GridConstraints(
            0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, new Insets(4, 2, 4, 1), 0, 0));
        southPanel.add(SourceInfoLabel.getPanel(countLabel), new GridConstraints(
            1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, new Insets(0, 6, 0, 6), 0, 0));

        JPanel northPanel = new JPanel(new ColumnLayout());
        // In the group docked east, the problem indicators are placed ahead of the severity
        // indicator.
        northPanel.add(problemPanel, new GridConstraints(
            7, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        northPanel.add(indicatorPanel, new GridConstraints(
            8, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

        add(southPanel, BorderLayout.WEST);
        add(northPanel, BorderLayout.EAST);
    }

    /**
     * Lists the five keys the panel needs from its context; onEventB reads the same keys back.
     */
    protected final ModelIdentifier[] createItems() {
        return new ModelIdentifier[] {
            bindingKey,
            dataSourceKey,
            severityKey,
            statusModelKey,
            displayRuleKey,
        };
    }

    public final void onEventB(Context childContext) {
        // Each model is read by its key and then cast, so a value of another type fails here with
        // ClassCastException.
        NamedItem binding = (NamedItem)childContext.get(bindingKey);
        ComponentInfo2 dataSource = (ComponentInfo2)childContext.get(dataSourceKey);
        SeverityValueInterface severity =
            (SeverityValueInterface)childContext.get(severityKey);
        ValidatableModel statusModel =
            (ValidatableModel)childContext.get(statusModelKey);

        ReadinessCheck displayRule = (ReadinessCheck)childContext.get(displayRuleKey);
        
        // Only these four models are checked, and the fields below are assigned only after the
        // check returns.
        Preconditions.checkNoNulls(new Object[] {
            binding, dataSource, severity, statusModel
        });
        
        this.binding = binding;
        this.dataSource = dataSource;
        this.severity = severity;
        this.statusModel = statusModel;
        this.displayRule = displayRule;
        
        // Runs after all five fields are stored, so anything it reaches that reads them sees the
        // new models.
        handleEvent(childContext);
    }

    public final void handleChange(ValidatableModel p, AttributedEvent event) {
        // Severity does not count toward validity. For example, if binding and data source are
        // valid but the status model is not, the result is false. That disables the group and,
        // when displayRule is valid, hides both panels.
        boolean valid = binding.isModelValid() && dataSource.isModelValid() &&
            statusModel.isModelValid();        
        enablement.setEnabled(valid);
        // When displayRule is not valid, the panels keep their current visibility.
        if (displayRule.isModelValid()) {
            problemPanel.setVisible(valid && displayRule.isInitialized());
            indicatorPanel.setVisible(valid && displayRule.isInitialized());
        }

        // Only the model that fired is re-read, and the others keep what they last showed; an
        // invalid model leaves its text unchanged.
        if (p == binding) {
            if (binding.isModelValid()) {
                SourceInfoLabel.setSourceName(countLabel, binding.getName());
                SourceInfoLabel.setSourceToolTip(countLabel, binding.getDescription());
            }
        }
        else if (p == dataSource) {
            if (dataSource.isModelValid()) {
                SourceInfoLabel.setDescription(countLabel, dataSource.getDescription());
            }
        }
        else if (p == severity) {
            if (severity.isModelValid()) {
                // This local shadows the field, so from here on severity means the Severity value.
                Severity severity = this.severity.getSeverity();
                LabeledIcon icon;
                // A severity outside the six mapped ones borrows the indeterminate icon and
                // tooltip, but the label text still comes from its own getLabel.
                if (alarmTextByType.containsKey(severity)) {
                    icon = (LabeledIcon)alarmTextByType.get(severity);
                } else {
                    icon = (LabeledIcon)alarmTextByType.get(Severity.INDETERMINATE);
                }
                assert icon != null;
                statusLabel.setIcon(icon.getIcon());
                statusLabel.setText(severity.getLabel());
                statusLabel.setToolTipText(icon.getText());
                // The listener is added once and then reused, so repeated severity updates do not
                // stack listeners on the label.
                if (mouseHandler == null) {
                    mouseHandler = new MouseActionListener(null,
                        new DoubleClickHandler2(
                        new PopupMenuHandler(this, 
                       context.getProvider(),
                        PopupMenuHandler.secondaryMenuItems)));
                    statusLabel.addMouseListener(mouseHandler);
                }
            }
        }       
    }
    
    /**
     * The enablement group is shown or hidden with changeCursor. The two panels are shown only if
     * displayRule is also initialized, so false hides everything.
     */
    protected final void updateCursor(boolean changeCursor) {
        super.updateCursor(changeCursor);
        enablement.setVisible(changeCursor);
        problemPanel.setVisible(changeCursor && displayRule.isInitialized());
        indicatorPanel.setVisible(changeCursor && displayRule.isInitialized());
    }
    
    /**
     * Both borders pad six pixels on the left and right. forIndicator true adds a one-pixel left
     * line in the look and feel's SecondaryTwo colour, giving a matte border of 0, 1, 0, 0; false
     * gives 0, 0, 0, 0.
     */
    private static CompoundBorder createBorder(boolean forIndicator) {
        return BorderFactory.createCompoundBorder(
            BorderFactory.createMatteBorder(0, forIndicator ? 1 : 0, 0, 0,
                                            PortalLookAndFeel.getColor("SecondaryTwo")),
            BorderFactory.createEmptyBorder(0, 6, 0, 6));
    }

    // Copies the current alarm summary into the summary indicator.
    static void updateSummary(AlarmIndicatorPanel panel) {
        // Passes the summary's first, active and second flags in that order.
        panel.summaryPanel.updateStatus(panel.alarmSummary.isFirst(),
            panel.alarmSummary.isActive(), panel.alarmSummary.isSecond());
    }
}
