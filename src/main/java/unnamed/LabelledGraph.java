package unnamed;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A captioned graph of a report source over a range, with a cursor.
 */
public final class LabelledGraph extends JPanel {
    /** The cursor position. */
    Interval cursor = Interval.NONE;
    private ReportSource source;
    private ReportSettings settings;
    private Interval range = Interval.NONE;

    public LabelledGraph(String caption) {
        super(new BorderLayout());
        add(new JLabel(caption), BorderLayout.NORTH);
    }

    public void setGraph(ReportSource source) {
        setSource(source);
    }

    public void setSource(ReportSource source) {
        this.source = source;
        repaint();
    }

    public void setSettings(ReportSettings settings) {
        this.settings = settings;
        repaint();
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
