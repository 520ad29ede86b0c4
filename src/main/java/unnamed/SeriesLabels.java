/*
 * Drives three labels for one series. The left label shows the average of the primary evaluator's
 * integral over an interval, and the middle one shows that average scaled by the secondary
 * integral. The right label shows the last primary integral divided by a divisor the caller
 * supplies. updateLabels must run before updateRatioLabel, because it stores the primary integral
 * in lastValue.
 */
package unnamed;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.border.Border;

public final class SeriesLabels
{
    public static final Border LABEL_BORDER = BorderFactory.createEmptyBorder(0, 6, 0, 6);
    private final ItemSource series;
    private final ComponentGroup seriesStyle;
    private final JLabel leftLabel;
    private final JLabel middleLabel;
    private final JLabel rightLabel;
    private double lastValue;

    public SeriesLabels(ItemSource series, ComponentGroup seriesStyle)
    {
        this.series = series;
        this.seriesStyle = seriesStyle;
        this.leftLabel = this.createLabel();
        this.middleLabel = this.createLabel();
        this.rightLabel = this.createLabel();
    }

    private JLabel createLabel()
    {
        JLabel label;
        (label = new JLabel("", 4)).setOpaque(true);
        label.setBorder(LABEL_BORDER);
        label.setForeground(this.seriesStyle.getComponent().getColor());
        Color color = this.seriesStyle.getComponent().getHighlightColor();
        int alpha = color.getAlpha();
        int inverse = 255 - alpha;
        // blend the translucent color onto a white background
        label.setBackground(new Color(inverse + alpha * color.getRed() / 255, inverse + alpha * color.getGreen() / 255, inverse + alpha * color.getBlue() / 255));
        return label;
    }

    public final void updateLabels(Interval interval)
    {
    	this.lastValue = this.computeValue(this.seriesStyle.getPrimary(), interval);
        // An empty interval divides by a zero length, so the average is NaN or infinite rather
        // than an exception.
        double average = this.lastValue / (interval.getEnd() - interval.getStart());
        if (this.seriesStyle.getPrimaryHandler() != null)
        {
            // Without a primary handler, the left label keeps its previous text.
            this.leftLabel.setText(this.seriesStyle.getPrimaryHandler().format(average));
        }

        if (this.seriesStyle.getSecondary() != null)
        {
        	// computeValue always uses the primary's integrator, even for the secondary evaluator.
        	double factor = this.computeValue(this.seriesStyle.getSecondary(), interval);

        	this.middleLabel.setText(this.seriesStyle.getSecondaryHandler().format(average * factor));
        }

    }

    public final void updateRatioLabel(double divisor)
    {
        // Uses lastValue from the most recent updateLabels call; before any call it is 0.
        this.rightLabel.setText(this.seriesStyle.getTertiaryHandler().format(this.lastValue / divisor));
    }

    public final double getLastValue()
    {
        return this.lastValue;
    }

    private double computeValue(Evaluator2 evaluator, Interval interval)
    {
        return this.seriesStyle.getPrimary().getIntegrator().integrate(evaluator, this.series, interval);
    }

    public final JComponent getLeftComponent()
    {
        return this.leftLabel;
    }

    public final JComponent getMiddleComponent()
    {
        return this.middleLabel;
    }

    public final JComponent getRightComponent()
    {
        return this.rightLabel;
    }
}
