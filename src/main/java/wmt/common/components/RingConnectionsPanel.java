/*
 * Shows a labelled number spinner for the count of ring connections, visible only while the
 * current protection detail is ring protection. setDetail copies the owner's maximum, the ring
 * settings' minimum and the current connection count into the spinner model. User edits reach
 * RingConnectionsChangeListener through the model's change events.
 */
package wmt.common.components;

import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;

import javax.swing.JLabel;
import javax.swing.event.ChangeListener;

import unnamed.BigDecimalSpinnerModel;
import java.awt.GridBagLayout;
import unnamed.Decimals;
import unnamed.NumberSpinner;
import unnamed.Panel;
import unnamed.Localizer;

import wmt.common.framework.ProtectionDetail;
import wmt.common.framework.ProtectionType;
import wmt.common.gui.utilities.GridConstraints;

final class RingConnectionsPanel extends Panel
{

    final BigDecimalSpinnerModel ringCombo;
    private final JLabel label;
    /**
     * Kept in a field so that setDetail can detach and reattach this same instance.
     */
    private ChangeListener changeListener = new RingConnectionsChangeListener(this); 
    
    public RingConnectionsPanel(RingProtectionPanel owner) 
    {
        super();
        this.owner = owner;
        final GridBagLayout layout = new GridBagLayout();
        this.setLayout(layout);
        
        this.label = new JLabel(Localizer.getString("CIRC_RING_CONNECTIONS"));
        this.ringCombo = new BigDecimalSpinnerModel();
        
        final NumberSpinner box = new NumberSpinner();
        final Dimension size = new Dimension(50, 20);
        box.setMinimumSize(size);
        box.setPreferredSize(size);
        
        this.add(this.label, new GridConstraints(0, 0).insets(6, 0, 6, 0).anchorWest().build());        
        this.add(box, new GridConstraints(1, 0, 1.0, 1.0).anchorCenter().insets(6, 12, 6, 0).fillHorizontal().build());

        // The model is set up and attached to the spinner before the listener is added, so this
        // setup raises no change for the listener.
        this.ringCombo.initialize(Decimals.valueOf(1), 1);
        box.setModel(this.ringCombo);
        this.ringCombo.addChangeListener(this.changeListener);
        
        this.label.setDisplayedMnemonic(KeyEvent.VK_R);
        // The mnemonic targets the editor's first child component, so the R mnemonic moves focus
        // into the editor rather than onto the spinner container.
        this.label.setLabelFor(box.getEditor().getComponent(0));
    }

    public void setDetail(final ProtectionDetail detail)
    {
        this.detail = detail;
        // The ring settings are only shown for ring protection.
        if (this.detail != null 
            && this.detail.getKind().equals(ProtectionType.RING_PROTECTION))
        {
            // The finally block reattaches the listener even if a getter or a bound update throws,
            // so later user edits are still reported.
            try
            {
                // Updating the bounds and value must not be reported as a user change.
                this.ringCombo.removeChangeListener(this.changeListener);
                this.setVisible(true);
                final BigDecimal maximum = 
                    Decimals.valueOf(this.owner.getMaximumConnections());
                if (RingConnectionsPanel.differs(
                    (BigDecimal) this.ringCombo.getUpperBound(), maximum))
                {
                    // Each bound, and then the value, is written only when its integer value
                    // differs from what the model already holds.
                    this.ringCombo.setUpperBound((Comparable) maximum);
                }
                final BigDecimal minimum = 
                    Decimals.valueOf(this.owner.getRingSettings(this.detail).getMinimumConnections());
                if (RingConnectionsPanel.differs(
                    (BigDecimal) this.ringCombo.getLowerBound(), minimum))
                {
                    this.ringCombo.setLowerBound(minimum);
                }
                final BigDecimal requestedRingMode = 
                    Decimals.valueOf(this.owner.getRingSettings(this.detail).getConnections());
                if (RingConnectionsPanel.differs(
                    (BigDecimal) this.ringCombo.getValue(), requestedRingMode))
                {
                    this.ringCombo.setValue(requestedRingMode);
                }
            }
            finally
            {
                this.ringCombo.addChangeListener(this.changeListener);
            }
        }
        else
        {
            // For a null detail or any other protection kind, the panel is hidden and the spinner
            // model is left as it was.
            this.setVisible(false);
        }
    }
    
    /**
     * Compares integer parts only, so 3.0 and 3.00, or 3 and 3.7, count as equal.
     * BigDecimal.equals would treat 3.0 and 3.00 as different.
     */
    private static boolean differs(final BigDecimal lhs, final BigDecimal rhs)
    {
        return lhs.intValue() != rhs.intValue();
    }

    /**
     * The last detail passed to setDetail, possibly null; it is kept even while the panel is
     * hidden.
     */
    ProtectionDetail detail;

	final RingProtectionPanel owner;

}
