package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** Keeps a RangeSpinner's tooltip (its limits and resolution) up to date as its value changes. */
final class ToolTipRefresher implements ChangeListener {
    private final RangeSpinner spinner;

    ToolTipRefresher(RangeSpinner spinner) {
        this.spinner = spinner;
    }

    public final void stateChanged(ChangeEvent event) {
        spinner.updateToolTip();
    }
}
