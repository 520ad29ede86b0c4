package unnamed;

import java.math.BigDecimal;

/** Keeps the ATPC minimum power within its range when the range (the link's power limits) changes. */
final class MinPowerChangeListener implements wmt.common.framework.ChangeListener2 {
    private final AtpcPowerSettings settings;

    MinPowerChangeListener(AtpcPowerSettings settings) {
        this.settings = settings;
    }

    public void onChange(FlaggedEvent event) {
        clamp(settings.minPower);
    }

    /** Sets the power to the nearest end of its range when it lies outside. */
    static void clamp(RangedDecimalValue power) {
        BigDecimal value = power.getValue();
        if (power.getMinimum() != null && value.compareTo(power.getMinimum()) < 0) power.setValue(power.getMinimum());
        else if (power.getMaximum() != null && value.compareTo(power.getMaximum()) > 0) power.setValue(power.getMaximum());
    }
}
