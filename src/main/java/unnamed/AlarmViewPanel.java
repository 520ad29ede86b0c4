/*
 * Panel that shows the alarm tree of an AlarmModel fetched from the context through
 * alarmsDependency, with buttons to reset history, expand active alarms, step to the next or
 * previous alarm and open help for the selected one. A CardLayout swaps between the tree and an
 * "unavailable" message depending on whether the model is valid, and componentGroup enables or
 * hides all interactive controls at once. onEventB must run before handleChange, updateCards or
 * the navigation methods, because alarmModel starts out null and those methods use it unchecked.
 * onHide installs a placeholder tree model and onShow re-expands the active alarms.
 */
package unnamed;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ToolTipManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import wmt.common.components.AlarmModel;
import wmt.common.framework.ValidatableModel;
import wmt.common.framework.AttributedEvent;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.GridConstraints;

public final class AlarmViewPanel extends AbstractPanel implements ActionListener
{
    /**
     * Null until onEventB; only the reset branch of actionPerformed checks it before use.
     */
    private AlarmModel alarmModel;
    /**
     * Holds the label, scroller, tree and all buttons; the unavailable message and the card panel
     * are outside it, so they stay usable while the group is disabled or hidden.
     */
    private final ValidityGroup componentGroup;
    private final ColumnLayout mainLayout;
    private final AnimatedIconLabel alarmViewLabel;
    private final EnableableScrollPane treeScroller;
    private final EnableableScrollPane unavailableScroller;
    private final JPanel unavailablePanel;
    private final JLabel unavailableLabel;
    final ExpandableTree alarmTree;
    /**
     * One-node placeholder with the root "Reading alarms...", installed by onHide so the hidden
     * panel stops showing the live tree.
     */
    private final TreeModel emptyModel;
    private final JButton resetButton;
    private final JButton helpButton;
    private final JLabel helpLabel;
    private final JPanel buttonPanel;
    private final ColumnLayout buttonLayout;
    private final JButton closeupButton;
    private final JButton nextButton;
    private final JButton previousButton;
    private final JPanel spacerPanel;
    private final JPanel cardPanel;
    private final CardLayout cardLayout;
    private final ModelIdentifier alarmsDependency;
    /**
     * Stops a second AlarmSelectionListener from being attached when handleChange runs again;
     * JTree.setModel keeps the same selection model, so one listener keeps working across model
     * swaps.
     */
    private boolean selectionListenerAdded;

    public AlarmViewPanel() {
        this.alarmModel = null;
        this.componentGroup = new ValidityGroup();
        this.mainLayout = new ColumnLayout();
        this.alarmViewLabel = new AnimatedIconLabel();
        this.treeScroller = new EnableableScrollPane();
        this.unavailableScroller = new EnableableScrollPane();
        this.unavailablePanel = new JPanel();
        this.unavailableLabel = new JLabel();
        this.alarmTree = new ExpandableTree();
        this.emptyModel = new DefaultTreeModel(new DefaultMutableTreeNode("Reading alarms..."));
        this.resetButton = new JButton();
        this.helpButton = new JButton();
        this.helpLabel = new JLabel();
        this.buttonPanel = new JPanel();
        this.buttonLayout = new ColumnLayout();
        this.closeupButton = new JButton();
        this.nextButton = new JButton();
        this.previousButton = new JButton();
        this.spacerPanel = new JPanel();
        this.cardPanel = new JPanel();
        this.cardLayout = new CardLayout();
        this.alarmsDependency = new ModelIdentifier(ComponentKind.ALARMS, ColorKey.ALARMS);
        this.componentGroup.add(this.alarmViewLabel);
        this.componentGroup.add(this.treeScroller);
        this.componentGroup.add(this.alarmTree);
        this.componentGroup.add(this.resetButton);
        this.componentGroup.add(this.helpButton);
        this.componentGroup.add(this.helpLabel);
        this.componentGroup.add(this.closeupButton);
        this.componentGroup.add(this.nextButton);
        this.componentGroup.add(this.previousButton);
        // Controls start disabled and stay so until handleChange sees a valid model.
        this.componentGroup.setEnabled(false);
        this.setLayout(this.mainLayout);
        final ImageIcon activeIcon = Icons.load(this, "led_active.gif");
        final ImageIcon inactiveIcon = Icons.load(this, "led_inactive.gif");
        // A JTree shows per-node tooltips only once it is registered with the shared
        // ToolTipManager.
        ToolTipManager.sharedInstance().registerComponent(this.alarmTree);
        final AlarmTreeCellRenderer renderer;
        (renderer = new AlarmTreeCellRenderer()).setLeafIcon(activeIcon);
        renderer.setClosedIcon(inactiveIcon);
        renderer.setOpenIcon(inactiveIcon);
        this.alarmTree.setCellRenderer(renderer);
        this.alarmTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        this.alarmTree.putClientProperty("JTree.lineStyle", "Angled");
        this.alarmTree.setShowsRootHandles(true);
        this.alarmTree.addKeyListener(new AlarmKeyListener(this));
        this.alarmViewLabel.setDisplayedMnemonic('0');
        this.alarmViewLabel.setText("Alarm View:");
        this.alarmViewLabel.setDisplayedMnemonic('V');
        this.alarmViewLabel.setLabelFor(this.alarmTree);
        this.resetButton.setMnemonic('R');
        this.resetButton.setText("Reset History");
        this.resetButton.setToolTipText("Remove all current history indicators.");
        this.resetButton.addActionListener(this);
        this.resetButton.setName("resetHistoryButton");
        this.helpButton.setMnemonic('l');
        this.helpButton.setText("Help for Alarm");
        this.helpButton.setToolTipText("Help for selected alarm.");
        this.helpButton.addActionListener(this);
        this.helpButton.setName("helpButton");
        this.helpLabel.setVisible(false);
        this.helpLabel.setName("helpLabel");
        this.helpLabel.setFont(PortalLookAndFeel.getLabelFont());
        this.buttonPanel.setLayout(this.buttonLayout);
        // One shared 26 by 26 size keeps the three icon buttons square and equal.
        final Dimension preferredSize = new Dimension(26, 26);
        this.closeupButton.setIcon(Icons.load(this, "closeup_tree20.gif"));
        this.closeupButton.setPreferredSize(preferredSize);
        this.closeupButton.setToolTipText("Rearrange tree to show active alarms");
        this.closeupButton.addActionListener(this);
        this.nextButton.setIcon(Icons.load(this, "next_tree20.gif"));
        this.nextButton.setPreferredSize(preferredSize);
        this.nextButton.setToolTipText("Select next active alarm");
        this.nextButton.addActionListener(this);
        this.previousButton.setIcon(Icons.load(this, "previous_tree20.gif"));
        this.previousButton.setPreferredSize(preferredSize);
        this.previousButton.setToolTipText("Select previous active alarm");
        this.previousButton.addActionListener(this);
        this.unavailableLabel.setText("Alarms are currently unavailable. Please check the plug-in status.");
        this.unavailableLabel.setFont(PortalLookAndFeel.getMessageFont());
        this.unavailableLabel.setIcon(Icons.STATUS_ICON.getIcon(this, false));
        this.unavailablePanel.setLayout(new ColumnLayout());
        this.unavailablePanel.add(this.unavailableLabel, new GridConstraints(0, 0, 1, 1, 1.0, 1.0, 18, 0, new Insets(12, 12, 0, 0), 0, 0));
        this.unavailableScroller.getViewport().add(this.unavailablePanel);
        this.cardPanel.setLayout(this.cardLayout);
        this.cardPanel.add(this.treeScroller, "Alarm Scroller");
        this.cardPanel.add(this.unavailableScroller, "Alarm Unavailable Scroller");
        // Starts on the unavailable card; updateCards switches to the tree once the model reports
        // valid.
        this.cardLayout.show(this.cardPanel, "Alarm Unavailable Scroller");
        this.add(this.alarmViewLabel, new GridConstraints(0, 0, 1, 1, 0.0, 0.0, 17, 0, new Insets(0, 0, 5, 12), 0, 0));
        this.add(this.cardPanel, new GridConstraints(0, 1, 1, 1, 1.0, 1.0, 18, 1, new Insets(0, 0, 0, 0), 0, 0));
        this.add(this.buttonPanel, new GridConstraints(0, 2, 1, 1, 0.0, 0.0, 18, 1, new Insets(12, 0, 0, 0), 0, 0));
        this.buttonPanel.add(this.closeupButton, new GridConstraints(0, 0, 1, 1, 0.0, 0.0, 18, 0, new Insets(0, 0, 0, 6), 0, 0));
        this.buttonPanel.add(new EmptyPanel(), new GridConstraints(4, 1, 1, 1, 0.0, 0.0, 18, 0, new Insets(0, 0, 0, 0), 0, 16));
        this.buttonPanel.add(this.nextButton, new GridConstraints(1, 0, 1, 1, 0.0, 0.0, 18, 0, new Insets(0, 0, 0, 6), 0, 0));
        this.buttonPanel.add(this.previousButton, new GridConstraints(2, 0, 1, 1, 0.0, 0.0, 18, 0, new Insets(0, 0, 0, 12), 0, 0));
        this.buttonPanel.add(this.spacerPanel, new GridConstraints(3, 0, 1, 1, 1.0, 0.0, 18, 1, new Insets(0, 0, 0, 0), 0, 0));
        this.buttonPanel.add(this.resetButton, new GridConstraints(5, 0, 1, 1, 0.0, 0.0, 18, 0, new Insets(0, 0, 0, 0), 0, 0));
        this.buttonPanel.add(this.helpButton, new GridConstraints(6, 0, 1, 1, 0.0, 0.0, 18, 0, new Insets(0, 6, 0, 0), 0, 0));
        this.buttonPanel.add(this.helpLabel, new GridConstraints(6, 1, 1, 1, 0.0, 0.0, 18, 0, new Insets(0, 6, 0, 0), 0, 0));
        // The tree lives inside treeScroller, which is the "Alarm Scroller" card.
        this.treeScroller.getViewport().add(this.alarmTree, null);
    }

    /**
     * The panel depends on exactly one model, the alarms model.
     */
    protected final ModelIdentifier[] createItems() {
        return new ModelIdentifier[] { this.alarmsDependency };
    }

    /**
     * Stores the context's alarm model before handleEvent runs, since every later update reads
     * alarmModel.
     */
    public final void onEventB(final Context context) {
        final AlarmModel modelAdapter = (AlarmModel)context.get(this.alarmsDependency);
        Preconditions.checkNoNulls(modelAdapter);
        this.alarmModel = modelAdapter;
        this.handleEvent(context);
    }

    /**
     * Each change re-picks the card and sets the group's enabled state from validity, and
     * refreshes help only while valid. When the event comes from the alarm model itself and it is
     * valid, the tree is pointed at the model's current tree model, and the selection listener is
     * attached on the first such event.
     */
    public final void handleChange(final ValidatableModel source, final AttributedEvent modelEvent) {
        final boolean modelValid = this.alarmModel.isModelValid();
        this.updateCards();
        this.componentGroup.setEnabled(modelValid);
        if (modelValid) {
            this.updateHelp();
        }
        if (source == this.alarmModel) {
            if (this.alarmModel.isModelValid()) {
                this.alarmTree.setModel(this.alarmModel.getTreeModel());
                if (!this.selectionListenerAdded) {
                    this.alarmTree.getSelectionModel().addTreeSelectionListener(new AlarmSelectionListener(this));
                    this.selectionListenerAdded = true;
                }
            }
            // Runs after the tree model is installed, so the card matches the model state as of
            // this event.
            this.updateCards();
        }
    }

    /**
     * Re-expands active alarms each time the panel is shown, replacing the placeholder that onHide
     * installed.
     */
    protected final void onShow() {
        this.expandActiveAlarms();
    }

    protected final void onHide() {
        this.alarmTree.setModel(this.emptyModel);
    }

    /**
     * Three outcomes: with no help set installed the text is "Help not installed."; with help
     * installed but no selected node, or no topic for it, the text is "No entry for this alarm.";
     * only when a topic exists is the button enabled and the text empty. The label is visible
     * exactly when the button is disabled.
     */
    final void updateHelp() {
        final boolean helpInstalled = this.alarmModel.helpSetExists();
        String s = "Show help for selected alarm.";
        String text;
        boolean enabled;
        if (helpInstalled) {
            final Object selectedNode = this.alarmTree.getSelectedNode();
            text = "";
            if (selectedNode != null) {
                if (this.alarmModel.topicExists(this.alarmTree.getSelectedNode())) {
                    enabled = true;
                }
                else {
                    enabled = false;
                    text = "No entry for this alarm.";
                }
            }
            else {
                enabled = false;
                text = "No entry for this alarm.";
            }
        }
        else {
            enabled = false;
            text = "Help not installed.";
        }
        this.helpLabel.setText(text);
        this.helpLabel.setVisible(!enabled);
        // Routed through componentGroup instead of calling setEnabled on the button directly.
        this.componentGroup.setComponentEnabled(this.helpButton, enabled);
        this.helpButton.setToolTipText(s);
    }

    /**
     * Shows or hides the whole control group and greys the unavailable message to match, then
     * re-picks the card.
     */
    protected final void updateCursor(final boolean b) {
        super.updateCursor(b);
        this.componentGroup.setVisible(b);
        this.unavailableLabel.setEnabled(b);
        this.updateCards();
    }

    /**
     * Assumes alarmModel is set; called before onEventB it fails on null.
     */
    private void updateCards() {
        if (this.alarmModel.isModelValid()) {
            this.cardLayout.show(this.cardPanel, "Alarm Scroller");
        }
        else {
            this.cardLayout.show(this.cardPanel, "Alarm Unavailable Scroller");
        }
    }

    /**
     * Dispatches on the event source; each branch returns so exactly one action runs per event.
     */
    public final void actionPerformed(final ActionEvent actionEvent) {
        if (actionEvent.getSource() == this.resetButton) {
            if (this.alarmModel != null) {
                this.alarmModel.refreshTree();
            }
            return;
        }
        if (actionEvent.getSource() == this.closeupButton) {
            this.expandActiveAlarms();
            return;
        }
        if (actionEvent.getSource() == this.nextButton) {
            this.selectNextAlarm();
            return;
        }
        if (actionEvent.getSource() == this.previousButton) {
            this.selectPreviousAlarm();
            return;
        }
        if (actionEvent.getSource() == this.helpButton) {
            // Passes the selected node as is, which is null when nothing is selected.
            this.alarmModel.showHelpFor(this.alarmTree.getSelectedNode());
        }
    }

    /**
     * Collapses the tree, opens the first two levels, then expands the parent of every path from
     * getAllPaths so each of those nodes is visible. A null or empty path array leaves just the
     * two opened levels; an invalid model leaves the tree untouched.
     */
    final void expandActiveAlarms() {
        if (this.alarmModel.isModelValid()) {
            final TreePath[] expandedPaths = this.alarmModel.getAllPaths();
            this.alarmTree.collapseAll();
            this.alarmTree.expandToLevel(2);
            if (expandedPaths != null) {
                if (expandedPaths.length <= 0) {
                    return;
                }
                for (int i = 0; i < expandedPaths.length; ++i) {
                    // Expanding the parent rather than the path itself reveals the node without
                    // opening its own children.
                    this.alarmTree.expandPath(expandedPaths[i].getParentPath());
                }
            }
        }
    }

    /**
     * Asks the model for the path after the selected node, which may be null when nothing is
     * selected. Scrolling before selecting brings the row into view, and a null result keeps the
     * current selection.
     */
    final void selectNextAlarm() {
        if (this.alarmModel.isModelValid()) {
            final TreePath nextAlarmPath = this.alarmModel.getPathAfter(this.alarmTree.getSelectedNode());
            if (nextAlarmPath != null) {
                this.alarmTree.scrollPathToVisible(nextAlarmPath);
                this.alarmTree.setSelectionPath(nextAlarmPath);
            }
        }
    }

    /**
     * Mirror of selectNextAlarm using getPathBefore; a null result leaves the selection unchanged.
     */
    final void selectPreviousAlarm() {
        if (this.alarmModel.isModelValid()) {
            final TreePath previousAlarmPath = this.alarmModel.getPathBefore(this.alarmTree.getSelectedNode());
            if (previousAlarmPath != null) {
                this.alarmTree.scrollPathToVisible(previousAlarmPath);
                this.alarmTree.setSelectionPath(previousAlarmPath);
            }
        }
    }
}
