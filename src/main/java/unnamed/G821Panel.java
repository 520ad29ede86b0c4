package unnamed;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import wmt.common.framework.RequestStatistics;
import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * The tool bar of a line's PRBS test: a button that starts the test on the line (the given
 * listener), one that clears the shown results, the results (error-free and errored counts with
 * their rates) and a pattern-loss indicator.
 */
public final class G821Panel extends JPanel {
    private final JLabel results = new JLabel();
    private final JLabel patternLoss = new JLabel("Pattern loss");

    public G821Panel(ActionListener startListener) {
        super(new FlowLayout(FlowLayout.LEFT));
        JButton start = new JButton("Start");
        start.addActionListener(startListener);
        JButton clear = new JButton("Clear");
        clear.addActionListener(new ReportAction(this));
        results.setFont(PortalLookAndFeel.getLabelFont());
        patternLoss.setForeground(Color.RED);
        patternLoss.setVisible(false);
        add(start);
        add(clear);
        add(results);
        add(patternLoss);
        setData(new RequestStatistics());
    }

    public final void setData(RequestStatistics statistics) {
        results.setText("Error free: " + statistics.getSuccesses() + " ("
                + RequestStatistics.getScientificFormat().format(statistics.getSuccessRate()) + ")   Errored: "
                + statistics.getFailures() + " ("
                + RequestStatistics.getScientificFormat().format(statistics.getFailureRate()) + ")");
    }

    public final void setPatternLoss(boolean lost) {
        patternLoss.setVisible(lost);
    }
}
