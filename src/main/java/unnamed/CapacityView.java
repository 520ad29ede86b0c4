package unnamed;

import javax.swing.JProgressBar;

import wmt.common.framework.SdhMode;

/** The licensed capacity as a bar: the Mbps in use against the capacity the licence gives. */
final class CapacityView extends JProgressBar {
    private ModemCapacity capacity = ModemCapacity.UNKNOWN;
    private SdhMode mode;
    private int units;
    private int used;

    CapacityView() {
        setStringPainted(true);
    }

    void setCapacity(ModemCapacity capacity) {
        this.capacity = capacity;
        update();
    }

    /** units: the units in use; used: the Mbps in use. */
    void setUsage(int units, int used) {
        this.units = units;
        this.used = used;
        update();
    }

    void setMode(SdhMode mode) {
        this.mode = mode;
        update();
    }

    private void update() {
        int total = capacity.totalCapacity();
        setMaximum(Math.max(total, used));
        setValue(used);
        setString(used + " / " + total + " Mbps" + (mode == null ? "" : " (" + units + " " + mode.getName() + ")"));
    }
}
