package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The target panel's refresh timer action: recomputes the chart ranges, then stops the scrolling.
 */
final class ChartRangeTimerListener implements ActionListener {

    private TimeRangePanel target;

    ChartRangeTimerListener(final TimeRangePanel target) {
        super();

        this.target = target;
    }

    public final void actionPerformed(final ActionEvent e) {
        TimeRangePanel.refreshRenderers(target);
        TimeRangePanel.stopScrolling(target);
    }
}
