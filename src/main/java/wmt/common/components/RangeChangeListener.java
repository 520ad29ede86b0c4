/*
 * Writes spinner changes back to the panel's active channel: the lower spinner sets the primary
 * value and the upper spinner sets the secondary value.
 */
package wmt.common.components;

import java.math.BigDecimal;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 RangeChangeListener
 */
final class RangeChangeListener implements ChangeListener {
    private ThresholdRangePanel owner;

    /**
     Constructor.
     */
    RangeChangeListener(ThresholdRangePanel panel) {
        owner = panel;
    }

    /**
     Updates the models with changes.
     */
    public final void stateChanged(ChangeEvent e) {
        // The source is compared by identity with the two spinner models. Any other source reaches
        // the assert, which only acts when assertions are enabled.
        final Object obj = e.getSource();

        if (obj == owner.lowerValue) {
            owner.getModel().setPrimaryValue((BigDecimal) owner.lowerValue.getValue());
        } else if (obj == owner.upperValue) {
            owner.getModel().setSecondaryValue((BigDecimal) owner.upperValue.getValue());
        } else {
            assert false;
        }
    }
}
