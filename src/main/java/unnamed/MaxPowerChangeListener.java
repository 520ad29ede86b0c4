package unnamed;

/** Keeps the ATPC maximum power within its range when the range (the link's power limits) changes. */
final class MaxPowerChangeListener implements wmt.common.framework.ChangeListener2 {
    private final AtpcPowerSettings settings;

    MaxPowerChangeListener(AtpcPowerSettings settings) {
        this.settings = settings;
    }

    public void onChange(FlaggedEvent event) {
        MinPowerChangeListener.clamp(settings.maxPower);
    }
}
