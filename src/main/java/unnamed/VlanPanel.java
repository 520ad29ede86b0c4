/*
 * Shows a VLAN configuration: a ports table in a scroll pane, a message instead when the table has
 * no rows or columns, and a mode description with incoming and outgoing frame statistics. onEventB
 * stores the VlanConfigModel taken from the context and then calls handleEvent. handleChange reads
 * that stored model, so it needs onEventB to have run first. A ValidityGroup holding the scroll
 * pane, the ports label and the mode panel follows the panel's reset, visibility and editability.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

import wmt.common.components.VlanConfigModel;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ValidatableModel;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class VlanPanel extends AbstractPanel {

  /**
   * Binds the config to the table each time the table is put back into the viewport.
   */
  private final TableBinder tableStyler = new TableBinder();

  // Configuration
  private VlanConfigModel vlanConfig = null;

  
  // Keys
  private static final ModelIdentifier vlanKey = new ModelIdentifier(ComponentKind.VLAN_INFO, ColorKey.MODEL);
  /**
   * createItems returns this one shared array on every call.
   */
  private static final ModelIdentifier[] vlanKeys = new ModelIdentifier[] {
    vlanKey
  };
  
  // Setup treatments
  private final ValidityGroup layoutHelper = new ValidityGroup();

  // State
	/** User interface table used for displaying VLAN information */
	private StyledTable vlanTable = new StyledTable();
	/** Scroll pane used as a viewport for the VLAN information table */
	private JScrollPane scrollPane = new JScrollPane();
	/** Label that always appears above the VLAN information table */
	private JLabel portsLabel = new JLabel("Ethernet VLAN Tagging Ports/Channels:");
	/** Label for the case when this module doesn't support the VLAN information table */
	private JLabel noVlanLabel = new JLabel("This module does not support VLAN tagging.");

	private JLabel incomingIconLabel = new JLabel();
	private JLabel outgoingIconLabel = new JLabel();
	private StatsField incomingStats = new StatsField();
	private StatsField outgoingStats = new StatsField();
	private JLabel modeLabel = new JLabel();
	/**
	 * Assigned by createModeDetailPanel during construction; handleChange shows it only when a
	 * mode name exists.
	 */
	private Panel modeDetailPanel;

	
  public VlanPanel() {
  	// With setLabelFor, the V mnemonic moves focus to the table.
  	portsLabel.setLabelFor(vlanTable);
    portsLabel.setDisplayedMnemonic(KeyEvent.VK_V);
    noVlanLabel.setIcon(Icons.MESSAGE.getIcon(this, false));
    noVlanLabel.setFont(PortalLookAndFeel.getDefaultFont());
    noVlanLabel.setVerticalAlignment(SwingConstants.TOP);
    noVlanLabel.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
		vlanTable.setPreferredScrollableViewportSize(new Dimension(500, 100));

		final JPanel panel = new JPanel();
		panel.setLayout(new GridBagLayout());
		// Row 0 holds the label, row 1 the scroll pane taking all spare space, and row 2 the mode
		// panel, which grows only horizontally.
		panel.add(portsLabel, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(6, 6, 6, 6),0, 0));
		panel.add(scrollPane, new GridBagConstraints(0, 1, 1, 1, 1, 1, GridBagConstraints.NORTHWEST,
				GridBagConstraints.BOTH, new Insets(6, 6, 6, 6),0, 0));
		// This call must come before the group additions below, since it is what assigns
		// modeDetailPanel.
		panel.add(createModeDetailPanel(), new GridBagConstraints(0, 2, 1, 1, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
				new Insets(12, 0, 0, 0),0, 0));
		
    // Only these three components follow the group's enable, visibility and reset calls; the table
    // and the message label are not added.
    this.layoutHelper.add(scrollPane);
    this.layoutHelper.add(portsLabel);
    this.layoutHelper.add(modeDetailPanel);
    
    setLayout(new GridBagLayout());
  	add(panel, new GridBagConstraints(0, 0, 1, 1, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
  			new Insets(0, 0, 6, 0),0, 0));
  }
  
  private Panel createModeDetailPanel() {
		final Panel panel = new Panel(new GridBagLayout());
		// The field named outgoingStats sits in the Incoming panel. handleChange fills it with
		// getIncomingStats, and incomingStats with getOutgoingStats, so each panel shows its own
		// direction.
		Panel incomingPanel = createStatsPanel(incomingIconLabel, outgoingStats, "Incoming Frames:");
		Panel outgoingPanel = createStatsPanel(outgoingIconLabel, incomingStats, "Outgoing Frames:");
		// The mode label spans both columns above the two statistics panels.
		panel.add(modeLabel, new GridBagConstraints(0, 0, 2, 1, 0, 0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(6, 6, 6, 0), 0, 0));
		panel.add(incomingPanel, new GridBagConstraints(0, 1, 1, 1, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 6, 12, 0),0, 0));
		// The 24-pixel left inset separates the outgoing panel from the incoming one.
		panel.add(outgoingPanel, new GridBagConstraints(1, 1, 1, 1, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 24, 12, 6),0, 0));
		modeDetailPanel = panel;
		return modeDetailPanel;
	}

	protected final ModelIdentifier[] createItems() { return vlanKeys; }

  /**
   * The model is checked and stored before refresh, since handleChange reads this.vlanConfig.
   */
  public final void onEventB(final Context config) {
    VlanConfigModel vlanConfig = (VlanConfigModel)config.get(vlanKey);

    Preconditions.checkNoNulls(vlanConfig);
    this.vlanConfig = vlanConfig;
    
    handleEvent(config);
  }
  
  /**
   * The group is reset before the superclass reset.
   */
  public final void onReset() {
    this.layoutHelper.resetAll();
    super.onReset();
  }

  protected final void updateCursor(final boolean shown) {
    super.updateCursor(shown);
    // The grouped components' visibility follows the shown flag.
    this.layoutHelper.setVisible(shown);
  }

  public final void handleChange(final ValidatableModel model, final AttributedEvent configuration) {
    // The field starts null, so this call needs onEventB to have stored a config first.
    boolean editable = this.vlanConfig.isEditable();

    // Runs before the model check, so editability is applied even for an unexpected model.
    this.layoutHelper.setEnabled(editable);
    
    if (model == this.vlanConfig) {
    	// Refresh basically anything that is model-dependent
    	
      // Initialize the view's table to the config's table
    	if (this.vlanTable.getModel() != this.vlanConfig.getTableModel())
			{
    		this.vlanTable.setModel(this.vlanConfig.getTableModel());
    		this.vlanTable.setSelectionModel(this.vlanConfig.getSelectionModel());
				// With the viewport emptied, the containment check below fails, so a non-empty
				// table is re-added and restyled for the new model.
				this.scrollPane.getViewport().removeAll();
			}
			// Both counts must be positive; for example, 6 columns and 0 rows show the message
			// instead.
			if (this.vlanTable.getModel().getColumnCount() > 0 && this.vlanTable.getModel().getRowCount() > 0)
			{
				// Styling runs only when the table is being placed, not on every change.
				if (!containsComponent(this.scrollPane.getViewport(), this.vlanTable))
				{
					this.portsLabel.setVisible(true);
					// The column header can be null, so it is cleared only when present.
					if (this.scrollPane.getColumnHeader() != null)
					{
						this.scrollPane.getColumnHeader().removeAll();
					}
					this.scrollPane.getViewport().removeAll();
					this.scrollPane.getViewport().add(this.vlanTable);
					this.tableStyler.bind(this.vlanConfig, this.vlanTable);
					this.vlanTable.setColumnVisible(4, false);
					this.vlanTable.configureColumn(0, 20, 10, true);
					this.vlanTable.configureColumn(2, 155, 10, true);
					this.vlanTable.configureColumn(3, 20, 10, true);
					this.vlanTable.configureColumn(4, 20, 10, true);
					this.vlanTable.configureColumn(5, 20, 10, true);
					this.vlanTable.getCellRenderer(4, 2);
				}
			}
			else
			{
				if (!containsComponent(this.scrollPane.getViewport(), this.portsLabel))
				{
					if (this.scrollPane.getColumnHeader() != null)
					{
						this.scrollPane.getColumnHeader().removeAll();
					}
					this.scrollPane.getViewport().removeAll();
					// The label above the table is hidden while the message fills the viewport.
					this.portsLabel.setVisible(false);
					this.scrollPane.getViewport().add(this.noVlanLabel);
				}
			}
			// Icons and statistics refresh on every change from this model, whichever branch ran
			// above.
			incomingIconLabel.setIcon(this.vlanConfig.getIncomingIcon());
			outgoingStats.setValue(this.vlanConfig.getIncomingStats());
			outgoingIconLabel.setIcon(this.vlanConfig.getOutgoingIcon());
			incomingStats.setValue(this.vlanConfig.getOutgoingStats());
			// A null mode name would read "VLAN Mode 'null' Description:", but the next line hides
			// the panel in that case.
			modeLabel.setText("VLAN Mode '" + this.vlanConfig.getModeName() + "' Description:");
			modeDetailPanel.setVisible(this.vlanConfig.getModeName() != null);
	    
    } else {
      // When assertions are disabled, an unknown model only gets the editability update above.
      assert false : "Unknown model";
    }
  }

	/**
	 * Compares identity among the direct children only, without descending into nested components.
	 */
	private static boolean containsComponent(JComponent viewport, JComponent comp)
	{
		Component[] components = viewport.getComponents();
		for (Component component : components)
		{
			if (component == comp)
			{
				return true;
			}
		}
		return false;
	}
	
	private static Panel createStatsPanel(JLabel iconLabel, StatsField statsField, String name)
	{
		// The 50x10 preferred size is a minimum starting point; with weightx 1 and BOTH fill, the
		// field stretches across the row.
		statsField.setPreferredSize(new Dimension(50, 10));
		Panel statsPanel = new Panel(new GridBagLayout());
		// A titled border on the outside with 6-pixel padding inside it.
		statsPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(name), BorderFactory
				.createEmptyBorder(6, 6, 6, 6)));
		statsPanel.add(iconLabel, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		statsPanel.add(statsField, new GridBagConstraints(1, 0, 1, 1, 1, 0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.BOTH, new Insets(12, 12, 0, 0), 0, 0));
		return statsPanel;
	}
}
