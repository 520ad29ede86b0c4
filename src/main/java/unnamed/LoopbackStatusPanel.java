/*
 * Shows the active loopback state with two cards. The "Inactive" card holds a status message. The
 * "Circuit Description" card holds a circuit's name and its two endpoints. showLoopback fills the
 * endpoint labels and shows the description card. showInactive returns to the message card.
 * showCard enables the status icon and the Turn Off button only while the description card is
 * showing. The button's clicks go to the listener passed to the constructor.
 */
package unnamed;

import java.awt.CardLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.GridConstraints;

final class LoopbackStatusPanel extends JPanel
{
    private final JLabel loopbackLabel             = new JLabel();
    private final JButton cancelButton             = new JButton();
    private final JPanel cardPanel                 = new JPanel();
    private final JLabel statusLabel               = new JLabel();
    private final JPanel inactivePanel             = new JPanel();
    private final JPanel descriptionPanel          = new JPanel();
    private final JLabel statusIcon                = new JLabel();
    private final JLabel circuitNameTitle          = new JLabel();
    private final JLabel circuitNameLabel          = new JLabel();
    private final JPanel pointsPanel               = new JPanel();
    private final JLabel effectLabel               = new JLabel();
    private final JLabel point1Label               = new JLabel();
    private final JLabel pointBTitle               = new JLabel();
    private final JLabel point2Label               = new JLabel();
    /**
     * Switches cardPanel between the two cards named at construction.
     */
    private final CardLayout cardLayout            = new CardLayout();
    /**
     * Receives every Turn Off click. This panel adds no handling of its own.
     */
    private final ActionListener actionListener;
    /**
     * Holds the labels, the button and descriptionPanel. inactivePanel, pointsPanel and cardPanel
     * are not in the group.
     */
    private ValidityGroup validityGroup            = new ValidityGroup ();
    private JLabel connectorLabel = new JLabel();

    /**
     * Constructs a new LoopbackStatusPanel with the specified action listener.
     *
     * @param  _actionListener the action listener that's used to cancel active loopback
     */
    public LoopbackStatusPanel(final ActionListener _actionListener) {
        // This icon sits between the two endpoint labels in pointsPanel.
        connectorLabel.setIcon(Icons.CONNECTOR.getIcon(this, false));
        validityGroup.add (loopbackLabel);
        validityGroup.add (cancelButton);
        validityGroup.add (statusLabel);
        validityGroup.add (descriptionPanel);
        validityGroup.add (statusIcon);
        validityGroup.add (circuitNameTitle);
        validityGroup.add (circuitNameLabel);
        validityGroup.add (effectLabel);
        validityGroup.add (point1Label);
        validityGroup.add (pointBTitle);
        validityGroup.add (point2Label);
        validityGroup.add (connectorLabel);
        actionListener = _actionListener;
        statusLabel.setFont(PortalLookAndFeel.getDefaultFont());
        statusIcon.setFont(PortalLookAndFeel.getDefaultFont());
        circuitNameLabel.setFont(PortalLookAndFeel.getDefaultFont());
        point1Label.setFont(PortalLookAndFeel.getDefaultFont());
        point2Label.setFont(PortalLookAndFeel.getDefaultFont());
        loopbackLabel.setText("Active Loopback:");
        cancelButton.setText("Turn Off");
        cancelButton.setName("cancelButton");
        cancelButton.setMnemonic('t');
        statusIcon.setIcon(Icons.LOOPBACK.getIcon(this, false));
        effectLabel.setText("Effect:");
        circuitNameTitle.setText("Circuit name:");
        circuitNameLabel.setText("");
        circuitNameLabel.setName("circuitNameLabel");
        pointBTitle.setText("Point B:");
        statusLabel.setText("No loopback active.");
        // Clicking the button does nothing in this panel except notify the given listener.
        cancelButton.addActionListener(actionListener);
        pointsPanel.setLayout(new ColumnLayout());
        // point1Label, connectorLabel and point2Label take grid x positions 0, 1 and 2 in one row,
        // so the connector icon sits between the endpoints.
        pointsPanel.add
            (point1Label,
             new GridConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                 GridBagConstraints.NONE,
                 new Insets(0, 0, 0, 6), 0, 0));
        pointsPanel.add
            (connectorLabel,
             new GridConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                 GridBagConstraints.NONE,
                 new Insets(0, 0, 0, 6), 0, 0));
        pointsPanel.add
            (point2Label,
             new GridConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                 GridBagConstraints.NONE,
                 new Insets(0, 0, 0, 0), 0, 0));
        descriptionPanel.setLayout(new ColumnLayout());
        // The title and the circuit name share row 0, and "Effect:" and the endpoints share row 1.
        descriptionPanel.add
            (circuitNameTitle,
             new GridConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                 GridBagConstraints.NONE,
                 new Insets(0, 6, 6, 6), 0, 0));
        descriptionPanel.add
            (circuitNameLabel,
             new GridConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                 GridBagConstraints.NONE,
                 new Insets(0, 0, 6, 12), 0, 0));
        descriptionPanel.add
            (effectLabel,
             new GridConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                 GridBagConstraints.NONE,
                 new Insets(0, 6, 0, 6), 0, 0));
        descriptionPanel.add
            (pointsPanel,
             new GridConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                 GridBagConstraints.NONE,
                 new Insets(0, 0, 0, 12), 0, 0));
        inactivePanel.setLayout(new ColumnLayout());
        // The only component of this card. Its weights of 1.0 let it take the card's extra space.
        inactivePanel.add
            (statusLabel,
             new GridConstraints(1, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                 GridBagConstraints.NONE,
                 new Insets(0, 0, 0, 12), 0, 0));
        cardPanel.setLayout(cardLayout);
        cardPanel.add(inactivePanel, "Inactive");
        cardPanel.add(descriptionPanel, "Circuit Description");
        // Called before the panel's own layout is set, so the panel starts on the inactive card
        // with the icon and the button disabled.
        showCard(false);
        setLayout(new ColumnLayout());
        // The icon, the cards and the button take grid x positions 0, 1 and 2 in row 1. The
        // button's x weight of 1.0 and NORTHEAST anchor push it to the right edge.
        add
            (statusIcon,
             new GridConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                 GridBagConstraints.NONE,
                 new Insets(0, 0, 0, 12), 0, 0));
        add
            (cardPanel,
             new GridConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                 GridBagConstraints.BOTH,
                 new Insets(0, 0, 0, 18), 0, 0));
        add
            (cancelButton,
             new GridConstraints(2, 1, 1, 1, 1.0, 0.0,
                 GridBagConstraints.NORTHEAST,
                 GridBagConstraints.NONE,
                 new Insets(0, 0, 0, 0), 0, 0));
    }

    /**
     * Shows the specified card on the panel.
     *
     * @param  _circuitOn set to true to show the circuit description
     */
    private void showCard(final boolean _circuitOn) {
        // These strings must match the card names used when the cards are added to cardPanel.
        cardLayout.show(cardPanel, _circuitOn ? "Circuit Description" : "Inactive");
        validityGroup.setComponentEnabled (statusIcon, _circuitOn);
        validityGroup.setComponentEnabled (cancelButton, _circuitOn);
        // Makes the layout be recomputed after the card switch and any label text changes.
        revalidate();
    }

    /**
     * Shows the specified circuit in the loopback status.
     *
     * @param  _circuit the circuit to show
     */
    public void showLoopback(PortLink _circuit) {
        // _circuit must not be null. Each endpoint line is the connectable's id, two spaces,
        // "port" and the port number. For example, id A with port 3 gives "A  port 3".
        circuitNameLabel.setText(_circuit.getName());
        point1Label.setText(_circuit.getPoint1Connectable().getId() + "  port " + _circuit.getPort(0));
        // Port index 0 goes with point 1 and index 1 with point 2.
        point2Label.setText(_circuit.getPoint2Connectable().getId() + "  port " + _circuit.getPort(1));
        showCard(true);
    }

    /**
     * Shows the inactive loopback status.
     */
    public void showInactive() {
        // The circuit labels keep their last text. They are only hidden with their card.
        showCard(false);
    }

    public void setEnabled (boolean _enabled) {
        super.setEnabled (_enabled);
        // Disabling the panel also hides every grouped component, and enabling it shows them
        // again.
        validityGroup.setVisible (_enabled);
    }
}
