/*
 * Rebuilds the problem panel from the accessor's list of alarm types on each run: it clears the
 * panel, adds one icon label per type, then lays it out and repaints.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import javax.swing.JLabel;

import wmt.common.framework.AlarmType;

/** Shows one icon (with its description as tool tip) for each problem type the terminal reports. */
final class ProblemIndicatorUpdater implements Callback {

    private final AlarmIndicatorPanel panel;
    private final Accessor problems;

    ProblemIndicatorUpdater(AlarmIndicatorPanel panel, Accessor problems) {
        this.panel = panel;
        this.problems = problems;
    }

    public void run() {
        // Clearing first keeps icons from earlier runs from piling up; an empty list leaves the
        // panel blank.
        panel.problemPanel.removeAll();
        for (Iterator it = ((List) problems.getValue()).iterator(); it.hasNext();) {
            AlarmType type = (AlarmType) it.next();
            JLabel label = new JLabel(type.getIcon());
            label.setToolTipText(type.getDescription());
            panel.problemPanel.add(label);
        }
        // The children changed, so the layout must be redone before the repaint shows them.
        panel.problemPanel.revalidate();
        panel.problemPanel.repaint();
    }
}
