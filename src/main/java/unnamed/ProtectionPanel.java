package unnamed;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.GridConstraints;

/**
 * Provides a panel with all of the configuration parameters for a protected
 * link.
 */
public final class ProtectionPanel extends JPanel {
  /**
   * The group of all of the components associated with this panel.
   */
  private final ValidityGroup group;

  /**
   * The panel that provides for configuration of protected link operation.
   */
  private final ProtectedLinkPanel protectionPanel;

  /**
   * The label used for indicating that the protection controls are
   * unavailable.
   */
  private final JLabel unavailableLabel;

  /**
   * The model for the protection.
   */
  private wmt.common.components.ProtectedLinkModel protectionModel = null;

  /**
   * Initializes the components and creates the layout of this object.
   * 
   * @param option passed on to the protected link panel
   * @param addCorrelationListeners not used
   */
  public ProtectionPanel(boolean option,
                         boolean addCorrelationListeners) {
    super();

    // Initialize components
    this.group = new ValidityGroup();

    this.protectionPanel = new ProtectedLinkPanel(option, true);
    this.group.add(this.protectionPanel);
    // Starts disabled. refreshControls enables it only when the model is valid and protection is
    // available.
    this.group.setEnabled(false);

    this.setLayout(new ColumnLayout());
    PortalLookAndFeel.setTitledBorder(this.protectionPanel, "Protected Link");
    this.unavailableLabel = new JLabel();
    this.unavailableLabel.setIcon(Icons.NOTICE
        .getIcon(this, false));
    this.unavailableLabel
        .setText("Protection controls are unavailable.  Some fields have " +
                 "been disabled.");
    // Hidden until refreshControls finds protection unavailable.
    this.unavailableLabel.setVisible(false);
    this.add(this.unavailableLabel, new GridConstraints(0, 0, 4, 1, 0.0, 0.0,
        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
        new Insets(0, 0, 12, 0), 0, 0));
    this.setLayout(new ColumnLayout());

    this.add(this.protectionPanel, new GridConstraints(0, 0, 1, 1, 0.0, 0.0,
        GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
        new Insets(0, 0, 0, 0), 0, 0));

    // Weighted filler takes up spare space so the panel stays at the top.
    this.add(new EmptyPanel(), new GridConstraints(0, 2, 1, 1, 1.0, 1.0,
        GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
        new Insets(0, 0, 0, 0), 0, 0));
  }

  /**
   * Sets the model used for retrieving protection parameters.
   * 
   * @param model the new protection model
   */
  public final void setProtectionModel(
      wmt.common.components.ProtectedLinkModel model) {
    this.protectionModel = model;
  }

  /**
   * Refresh the existing controls on this panel.
   */
  public final void refreshControls() {
    // setProtectionModel must have been called first, because the model starts null and is used
    // here without a check.
    group.setEnabled(protectionModel.isModelValid() &&
        protectionModel.isProtectionAvailable());

    // Show the notice when protection is unavailable.
    this.unavailableLabel
        .setVisible(protectionModel.isProtectionAvailable() == false);

    if (this.protectionModel.isModelValid() == true) {
      // Availability is read before the refresh calls, and that reading decides whether values are
      // copied.
      boolean rateIsValid = protectionModel.isProtectionAvailable();
      // Both refresh calls run whenever the model is valid, before any values are read.
      this.protectionModel.refresh(0);
      this.protectionModel.refresh(1);
      // When protection is unavailable, the panel keeps whatever values it showed last.
      if (rateIsValid) {
        this.protectionPanel.setPrimary(protectionModel.getLink()
            .getPrimary());

        this.protectionPanel.setSecondary(protectionModel.getLink()
            .getSecondary());

        this.protectionPanel.setMode(this.protectionModel
            .getMode());

        this.protectionPanel.setDelay(this.protectionModel.getDelay());

        this.protectionPanel.setTimes(
            this.protectionModel.getStartTime(), 
            this.protectionModel.getEndTime());

        this.protectionPanel.setOptions(this.protectionModel
            .getOptions());
      }
    }
  }

  /**
   * Also applies the state to the component group.
   */
  public final void setEnabled(boolean enabled) {
    // Group visibility follows this panel's enabled state. The group's enabled flag is set
    // separately by refreshControls.
    this.group.setVisible(enabled);
    super.setEnabled(enabled);
  }
}
