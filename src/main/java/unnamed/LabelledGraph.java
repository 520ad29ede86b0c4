package unnamed;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import wmt.common.framework.TimeSeriesSource;

/**
 * A captioned graph of a report source over a range, with a cursor.
 */
public final class LabelledGraph extends JPanel {
    /** The cursor position. */
    Interval cursor = Interval.NONE;
    private TimeSeriesSource source;
    private ReportSettings settings;
    private Interval range = Interval.NONE;

    public LabelledGraph(String caption) {
        super(new BorderLayout());
        add(new JLabel(caption), BorderLayout.NORTH);
    }

    public void setGraph(TimeSeriesSource source) {
        setSource(source);
    }

    public void setSource(TimeSeriesSource source) {
        this.source = source;
        repaint();
    }

    public void setSettings(ReportSettings settings) {
        this.settings = settings;
        repaint();
    }

    public JComponent getComponent() {
        return this;
    }

    /** Shows the report over the range and puts the cursor on it. */
    public void showReport(Interval range) {
        this.range = range;
        cursor = range;
        callAllSelections();
        repaint();
    }

    /** Shows the cursor where it now is. */
    void callAllSelections() {
        repaint();
    }
}
