package unnamed;

import java.math.BigDecimal;

/** Keeps the ATPC maximum power within its range when the range (the link's power limits) changes. */
final class MaxPowerChangeListener implements wmt.common.framework.ChangeListener2 {
    private final AtpcPowerSettings settings;

    MaxPowerChangeListener(AtpcPowerSettings settings) {
        this.settings = settings;
    }

    public void onChange(FlaggedEvent event) {
        RangedDecimalValue power = settings.maxPower;
        BigDecimal value = power.getValue();
        if (power.getMinimum() != null && value.compareTo(power.getMinimum()) < 0) power.setValue(power.getMinimum());
        else if (power.getMaximum() != null && value.compareTo(power.getMaximum()) > 0) power.setValue(power.getMaximum());
    }
}
