package unnamed;

import wmt.common.framework.ZonedDate;

/**
 * Keeps the panel's time spinner on the first source's date, shown in the second source's time
 * zone. The container is enabled only while both sources are valid and present.
 */
final class ZoneSyncListener implements Callback {
    ZoneSyncListener(TimeOfDayPanel panel) {
        this.panel = panel;
    }

    public final void run() {
        if (panel.firstSource.isModelValidAndPresent() && panel.secondSource.isModelValidAndPresent()) {
            panel.container.setEnabled(true);
            try {
                ZonedDate zone = new ZonedDate(
                    (ZonedDate) panel.firstSource.getValue(),
                    ((ZonedDate) panel.secondSource.getValue()).getTimeZone());
                // The time model and the spinner format's zone are written only when the date
                // differs from the current one.
                if (!panel.timeModel.getValue().equals(zone.getDate())) {
                    panel.spinnerEditor.getFormat().setTimeZone(zone.getTimeZone());
                    panel.timeModel.setValue(zone.getDate());
                }
            } catch (ClassCastException ignored) {
                // Sources holding other value types leave the zone unchanged.
                return;
            }
        } else {
            panel.container.setEnabled(false);
        }
    }

    private TimeOfDayPanel panel;
}
