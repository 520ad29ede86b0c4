package wmt.common.components;

import wmt.common.framework.ProvisionState;
import wmt.common.sensormodels.SensorUnit;

/**
 *  Filter on the mode.
 * 
 */
public final class ModeFilter extends ModelFilter {
    // 0 accepts every unit, 1 only the active ones.
    private int mode = 0;
    
    /**
     * Creates a new ModeFilter object.
     *
     * @param name name
     */
    public ModeFilter(final String name) {
        super(name);
    }
    
    /**
     * setMode.
     *
     * @param mode a int.
     */
    public void setMode(final int mode) {
        // Only 0 and 1 are valid; anything else throws before the mode changes.
        if (mode < 0
            || mode > 1) {
            throw new IllegalArgumentException();
        }
        // Listeners are notified only on a real change.
        if (this.mode != mode) {
            this.mode = mode;
            super.fireModelChanged();
        }        
    }
    
    /**
     * getMode.
     *
     * @return a int.
     */
    public int getMode() {
        return this.mode;
    }
    
    /**
     * {@inheritDoc}.
     */
    public boolean accepts(final SensorUnit t) {
        boolean hasAcceptedMode = false;
        switch (this.mode) {
            case 0:
                hasAcceptedMode = true;
                break;
            case 1:
                hasAcceptedMode = t.getState() == ProvisionState.ACTIVE;
                break;
            // Unreachable while setMode is the only writer; with assertions off nothing is
            // accepted.
            default :
                assert false;
                break;
        }
        return hasAcceptedMode;
    }
}
