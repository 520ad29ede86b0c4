package unnamed;

import java.awt.Insets;

import javax.swing.JLabel;

import wmt.common.gui.utilities.GridConstraints;

/**
 * The tributary's performance counts since monitoring last started: one row per summary, its
 * name and its live value.
 */
public final class PerformanceSummaryPanel extends ContainerPanel {
    private final BindingManager binder = new BindingManager();

    public PerformanceSummaryPanel(FormattedNumber[] summaries) {
        super(new ColumnLayout());
        for (int i = 0; i < summaries.length; i++) {
            JLabel value = new JLabel();
            binder.bindLabel(value, summaries[i]);
            add(new JLabel(summaries[i].getName() + ":"), new GridConstraints(0, i).insets(new Insets(0, 0, 3, 6)).build());
            add(value, new GridConstraints(1, i).insets(new Insets(0, 0, 3, 0)).build());
        }
    }
}
