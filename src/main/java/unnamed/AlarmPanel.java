/*
 * Swing panel that shows an alarm tree from a data provider, with buttons to reset history, show
 * help, rearrange the tree around active alarms and step through them. attach fetches the alarm
 * model by its key. After that, stateChanged switches between the tree card and an "unavailable"
 * card by model validity, installs the model's tree model and refreshes the help state. The
 * interactive controls share one EnablementGroup, which starts as unavailable, so model validity
 * and the content-enabled flag decide together whether they can be used. Deactivation swaps in a
 * placeholder tree, and activation rearranges the tree.
 */
package unnamed;

import javax.swing.JButton;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ToolTipManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class AlarmPanel extends PortalPanel
  implements ActionListener
{
  /**
   * Null until attach runs. Only the reset branch of actionPerformed checks for null, so
   * stateChanged, updateCard, updateHelp, setContentEnabled and the navigation methods all need
   * attach to have run first.
   */
  private wmt.common.components.AlarmModel alarms = null;
  /**
   * Holds the interactive controls added in the constructor so that their availability and
   * enablement change together.
   */
  private final EnablementGroup enablement = new EnablementGroup();

  private final GridBagLayout mainLayout = new GridBagLayout();

  private final PortalLabel alarmLabel = new PortalLabel();
  private final PortalScrollPane alarmScroller = new PortalScrollPane();
  private final PortalScrollPane unavailableScroller = new PortalScrollPane();
  private final JPanel unavailablePanel = new JPanel();
  private final JLabel unavailableLabel = new JLabel();

  final PortalTree alarmTree = new PortalTree();
  /**
   * Shown in place of the alarm model's tree while the panel is deactivated.
   */
  private final TreeModel placeholderModel = 
    new DefaultTreeModel(new DefaultMutableTreeNode("Reading alarms..."));

  private final JButton resetButton = new JButton();
  private final JButton helpButton = new JButton();
  private final JLabel helpLabel = new JLabel();

  private final JPanel buttonPanel = new JPanel();
  private final GridBagLayout buttonLayout = new GridBagLayout();
  private final JButton closeupButton = new JButton();
  private final JButton nextButton = new JButton();
  private final JButton previousButton = new JButton();
  private final JPanel spacer = new JPanel();

  private final JPanel cards = new JPanel();
  private final CardLayout cardLayout = new CardLayout();

  /**
   * The only key this panel asks the provider for. attach looks the alarm model up with it.
   */
  private final DataKey alarmKey = new DataKey(DataType.ALARM, Scope.LOCAL);
  /**
   * A single instance, so stateChanged can remove it and add it again without registering it
   * twice.
   */
  private final AlarmSelectionListener selectionListener = new AlarmSelectionListener(this);

  public AlarmPanel()
  {
    enablement.add(alarmLabel);
    enablement.add(alarmScroller);
    enablement.add(alarmTree);
    enablement.add(resetButton);
    enablement.add(helpButton);
    enablement.add(helpLabel);
    enablement.add(closeupButton);
    enablement.add(nextButton);
    enablement.add(previousButton);
    // Controls start unavailable and stay so until stateChanged sees a valid model.
    enablement.setAvailable(false);

    setLayout(mainLayout);

    ImageIcon activeIcon = Icons.load(this, "led_active.gif");
    ImageIcon inactiveIcon = Icons.load(this, "led_inactive.gif");

    // Registration with the shared ToolTipManager is what lets the tree show per-node tool tips.
    ToolTipManager.sharedInstance().registerComponent(alarmTree);

    PortalTreeCellRenderer cellRenderer = new PortalTreeCellRenderer();
    // Leaves get the active icon. Folders, open or closed, get the inactive one.
    cellRenderer.setLeafIcon(activeIcon);
    cellRenderer.setClosedIcon(inactiveIcon);
    cellRenderer.setOpenIcon(inactiveIcon);
    alarmTree.setCellRenderer(cellRenderer);
    // Mode 1 is single selection, which matches the single getSelectedValue used for help and for
    // stepping.
    alarmTree.getSelectionModel().setSelectionMode(1);
    alarmTree.putClientProperty("JTree.lineStyle", "Angled");
    alarmTree.setShowsRootHandles(true);
    alarmTree.addKeyListener(new AlarmTreeKeyListener(this));

    alarmLabel.setDisplayedMnemonic('0');
    alarmLabel.setText("Alarm View:");
    alarmLabel.setDisplayedMnemonic('V');
    // The V mnemonic moves focus to the tree.
    alarmLabel.setLabelFor(alarmTree);

    resetButton.setMnemonic('R');
    resetButton.setText("Reset History");
    resetButton.setToolTipText("Remove all current history indicators.");
    resetButton.addActionListener(this);
    resetButton.setName("resetHistoryButton");

    helpButton.setMnemonic('l');
    helpButton.setText("Help for Alarm");
    helpButton.setToolTipText("Help for selected alarm.");
    helpButton.addActionListener(this);
    helpButton.setName("helpButton");

    // Hidden at first. updateHelp shows it, with the reason, exactly when the help button is
    // disabled.
    helpLabel.setVisible(false);
    helpLabel.setName("helpLabel");
    helpLabel.setFont(PortalLookAndFeel.getHintFont());

    buttonPanel.setLayout(buttonLayout);
    // Square size shared by the three tree navigation buttons.
    Dimension d = new Dimension(26, 26);

    closeupButton.setIcon(Icons.load(this, "closeup_tree20.gif"));
    closeupButton.setPreferredSize(d);
    closeupButton.setToolTipText("Rearrange tree to show active alarms");
    closeupButton.addActionListener(this);

    nextButton.setIcon(Icons.load(this, "next_tree20.gif"));
    nextButton.setPreferredSize(d);
    nextButton.setToolTipText("Select next active alarm");
    nextButton.addActionListener(this);

    previousButton.setIcon(Icons.load(this, "previous_tree20.gif"));
    previousButton.setPreferredSize(d);
    previousButton.setToolTipText("Select previous active alarm");
    previousButton.addActionListener(this);

    unavailableLabel.setText("Alarms are currently unavailable. Please check the plug-in status.");
    unavailableLabel.setFont(PortalLookAndFeel.getTitleFont());
    Icons unavailableIcon = Icons.WARNING;
    unavailableLabel.setIcon(unavailableIcon.getIcon(this, false));
    unavailablePanel.setLayout(new GridBagLayout());
    // Anchor 18 is NORTHWEST and fill 0 is NONE, so the message sits at the top left with a
    // 12-pixel top and left margin.
    unavailablePanel.add(unavailableLabel, new GridBagConstraints(0, 0, 1, 1, 1.0D, 1.0D, 18, 0, new Insets(12, 12, 0, 0), 0, 0));
    
    unavailableScroller.getViewport().add(unavailablePanel);

    // updateCard selects the cards by these exact names, so the two places must stay in step.
    cards.setLayout(cardLayout);
    cards.add(alarmScroller, "Alarm Scroller");
    cards.add(unavailableScroller, "Alarm Unavailable Scroller");
    // Starts on the unavailable card until a valid model arrives.
    cardLayout.show(cards, "Alarm Unavailable Scroller");

    // The main grid is one column of three rows: the label, then the cards taking all spare space
    // (weights 1.0), then the button strip.
    add(alarmLabel, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(0, 0, 5, 12), 0, 0));
    add(cards, new GridBagConstraints(0, 1, 1, 1, 1.0D, 1.0D, 18, 1, new Insets(0, 0, 0, 0), 0, 0));
    add(buttonPanel, new GridBagConstraints(0, 2, 1, 1, 0.0D, 0.0D, 18, 1, new Insets(12, 0, 0, 0), 0, 0));

    buttonPanel.add(closeupButton, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 0, 0, 6), 0, 0));
    // Placed in row 1 under column 4 with ipady 16, so the second row keeps at least that much
    // height for helpLabel.
    buttonPanel.add(new Strut(), new GridBagConstraints(4, 1, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 0, 0, 0), 0, 16));

    buttonPanel.add(nextButton, new GridBagConstraints(1, 0, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 0, 0, 6), 0, 0));

    buttonPanel.add(previousButton, new GridBagConstraints(2, 0, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 0, 0, 12), 0, 0));

    // Weightx 1.0 lets this spacer in column 3 take all extra width, which pushes reset and help
    // to the right edge.
    buttonPanel.add(spacer, new GridBagConstraints(3, 0, 1, 1, 1.0D, 0.0D, 18, 1, new Insets(0, 0, 0, 0), 0, 0));

    buttonPanel.add(resetButton, new GridBagConstraints(5, 0, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 0, 0, 0), 0, 0));

    buttonPanel.add(helpButton, new GridBagConstraints(6, 0, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 6, 0, 0), 0, 0));

    // Sits under the help button in the second row.
    buttonPanel.add(helpLabel, new GridBagConstraints(6, 1, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 6, 0, 0), 0, 0));

    alarmScroller.getViewport().add(alarmTree, null);
  }

  /**
   * The keys that attach will look up.
   */
  protected final DataKey[] getDataKeys()
  {
    return new DataKey[] { this.alarmKey };
  }

  public final void attach(DataProvider provider)
  {
    wmt.common.components.AlarmModel alarmModel = (wmt.common.components.AlarmModel) provider.get(this.alarmKey);
    Preconditions.checkNoNulls(alarmModel);
    this.alarms = alarmModel;

    // Runs only after alarms is stored, so anything it triggers already sees the model.
    onAttach(provider);
  }

  /**
   * Runs for any source. Card and control availability follow the alarm model's validity on every
   * call, and the help state is refreshed only while the model is valid.
   */
  public final void stateChanged(wmt.common.framework.ValidatableModel source, wmt.common.framework.AttributedEvent attributedEvent)
  {
    boolean enabled = this.alarms.isModelValid();
    updateCard();
    this.enablement.setAvailable(enabled);

    if (enabled) {
      updateHelp();
    }
    // Only notices from the alarm model itself reinstall its tree model. The listener is removed
    // before it is added, so repeated valid notices leave exactly one registration.
    if (source == this.alarms) {
      if (this.alarms.isModelValid()) {
        this.alarmTree.setModel(this.alarms.getTreeModel());
        this.alarmTree.getSelectionModel().removeTreeSelectionListener(this.selectionListener);
        this.alarmTree.getSelectionModel().addTreeSelectionListener(this.selectionListener);
      }

      updateCard();
    }
  }

  /**
   * Each activation collapses and re-expands the tree around active alarms.
   */
  protected final void onActivate() {
    rearrangeTree();
  }

  /**
   * The placeholder tree stays until stateChanged next sees a valid alarm model, because that is
   * the only place the real tree model is installed.
   */
  protected final void onDeactivate()
  {
    this.alarmTree.setModel(this.placeholderModel);
  }

  /**
   * Help is enabled only when a help set exists, an alarm is selected and that alarm has a topic.
   * Otherwise the label gives the reason: "Help not installed." without a help set, else "No entry
   * for this alarm.".
   */
  final void updateHelp() {
    boolean enabled;
    String toolTip = "Show help for selected alarm.";
    if (this.alarms.helpSetExists()) {
      String message = "";

      if (this.alarmTree.getSelectedValue() != null) {
        if (this.alarms.topicExists(this.alarmTree.getSelectedValue())) {
          enabled = true;
        }
        else {
          enabled = false;
          message = "No entry for this alarm.";
        }
      }
      else {
        enabled = false;
        message = "No entry for this alarm.";
      }
      this.helpLabel.setText(message);
    }
    else {
      enabled = false;
      this.helpLabel.setText("Help not installed.");
    }

    // The label and the button are opposites, so the reason shows exactly when the button is off.
    this.helpLabel.setVisible(!enabled);
    this.enablement.setComponentEnabled(this.helpButton, enabled);
    this.helpButton.setToolTipText(toolTip);
  }

  /**
   * Passes the flag to the group and to the unavailable message, then chooses the card again.
   */
  protected final void setContentEnabled(boolean enabled)
  {
    super.setContentEnabled(enabled);

    this.enablement.setEnabled(enabled);
    this.unavailableLabel.setEnabled(enabled);
    updateCard();
  }

  /**
   * Uses the card names given to cards.add in the constructor.
   */
  private void updateCard()
  {
    if (this.alarms.isModelValid()) {
      this.cardLayout.show(this.cards, "Alarm Scroller");
    }
    else
      this.cardLayout.show(this.cards, "Alarm Unavailable Scroller");
  }

  /**
   * Dispatches by which button fired. Only the reset branch guards against a model that is not yet
   * attached.
   */
  public final void actionPerformed(ActionEvent actionEvent)
  {
    if (actionEvent.getSource() == this.resetButton) {
      if (this.alarms != null)
        this.alarms.refreshTree();
    }
    else if (actionEvent.getSource() == this.closeupButton)
      rearrangeTree();
    else if (actionEvent.getSource() == this.nextButton)
      selectNext();
    else if (actionEvent.getSource() == this.previousButton)
      selectPrevious();
    else if (actionEvent.getSource() == this.helpButton)
      this.alarms.showHelpFor(this.alarmTree.getSelectedValue());
  }

  /**
   * Does nothing while the model is invalid. Otherwise it collapses the tree, applies
   * expandToLevel(2), then expands the parent of every path from getAllPaths, so each reported
   * node becomes visible.
   */
  final void rearrangeTree()
  {
    if (this.alarms.isModelValid()) {
      TreePath[] paths = this.alarms.getAllPaths();

      this.alarmTree.collapseAll();
      this.alarmTree.expandToLevel(2);

      if (paths.length > 0)
        for (int path = 0; path < paths.length; path++)
          this.alarmTree.expandPath(paths[path].getParentPath());
    }
  }

  /**
   * Asks the model for the path after the current selection, which may be null. If there is one,
   * it is scrolled into view before being selected. A null answer leaves the selection unchanged.
   */
  final void selectNext()
  {
    if (this.alarms.isModelValid()) {
      TreePath path = this.alarms.getPathAfter(this.alarmTree.getSelectedValue());

      if (path != null) {
        this.alarmTree.scrollPathToVisible(path);
        this.alarmTree.setSelectionPath(path);
      }
    }
  }

  /**
   * Mirrors selectNext, using getPathBefore.
   */
  final void selectPrevious() {
    if (this.alarms.isModelValid()) {
      TreePath path = this.alarms.getPathBefore(this.alarmTree.getSelectedValue());

      if (path != null) {
        this.alarmTree.scrollPathToVisible(path);
        this.alarmTree.setSelectionPath(path);
      }
    }
  }
}
