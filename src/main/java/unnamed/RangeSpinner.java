/*
 * A BigDecimal spinner whose tooltip sums up its minimum, maximum, resolution and optional extra
 * text. The bounds shown can differ from the bounds the model enforces. The setters, setModel and
 * a change listener rebuild the tooltip, and the display format is handed to the formatted editor.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.SpinnerModel;
import javax.swing.plaf.ColorUIResource;
import javax.swing.text.NumberFormatter;

public final class RangeSpinner
    extends ValidatingSpinner
{

    public RangeSpinner() {
        // Three is passed to the model constructor as its default.
        this(3);
    }

    public RangeSpinner(int i) {
        super(new BigDecimalSpinnerModel(i));
        format = null;
        listener = new ToolTipRefresher(this);
        extraText = "";
        addChangeListener(listener);
    }

    public final void setExtraText(String text) {
        extraText = text;
        updateToolTip();
    }

    public final void setModel(SpinnerModel model) {
        assert model instanceof BigDecimalSpinnerModel;
        super.setModel(model);
        updateToolTip();
    }

    public final void setMinimum(Comparable comparable) {
        getNumberModel().setMinimum(comparable);
        minimum = null;
        updateToolTip();
    }

    /**
     * The model enforces the looser of the two, while the tooltip shows value. For example, a
     * value of 5 with a limit of 3 sets the model minimum to 3 and the tooltip shows "Minimum: 5".
     * setMinimum clears this override.
     */
    public final void setMinimumBound(BigDecimal value, BigDecimal limit) {
        getNumberModel().setMinimum((Comparable)value.min(limit));
        minimum = value;
        updateToolTip();
    }

    public final void setMaximum(Comparable comparable) {
        getNumberModel().setMaximum(comparable);
        maximum = null;
        updateToolTip();
    }

    /**
     * This mirrors setMinimumBound: the model gets the larger value, and the tooltip shows value.
     */
    public final void setMaximumBound(BigDecimal value, BigDecimal limit) {
        getNumberModel().setMaximum(value.max(limit));
        maximum = value;
        updateToolTip();
    }

    public final void setStepSize(BigDecimal step) {
        getNumberModel().setBigValue(step);
    }

    /**
     * A null format is rejected. An equal format does not touch the editor or the layout.
     */
    public final void setFormat(DecimalFormat newFormat) {
        if (newFormat == null) {
            throw new NullPointerException();
        }
        if (!newFormat.equals(format)) {
            format = newFormat;
            getFormatEditor().setFormat(newFormat);
            repaint();
            revalidate();
        }
    }

    /**
     * Look-and-feel colors stay on the spinner only, so the editor keeps its own defaults.
     * Explicit colors are passed to the editor as well.
     */
    public final void setForeground(Color color) {
        super.setForeground(color);
        if (!(color instanceof ColorUIResource))
            getEditor().setForeground(color);
    }

    /**
     * Uses the current format field, which stays null until setFormat is called.
     */
    protected final JComponent createEditor(SpinnerModel model) {
        assert model instanceof BigDecimalSpinnerModel;
        return new FormattedSpinnerEditor(this, this, format);
    }

    private FormattedSpinnerEditor getFormatEditor() {
        JComponent editor = getEditor();
        assert editor instanceof FormattedSpinnerEditor;
        return (FormattedSpinnerEditor)editor;
    }

    final BigDecimalSpinnerModel getNumberModel() {
        SpinnerModel model = getModel();
        assert model instanceof BigDecimalSpinnerModel;
        return (BigDecimalSpinnerModel)model;
    }

    /**
     * Adds each present part, separated by two spaces. The extra text also starts on a new line.
     * If formatting fails, the text is empty and the tooltip is removed, not left half-built.
     */
    final void updateToolTip() {
        BigDecimalSpinnerModel model = getNumberModel();
        StringBuffer text = new StringBuffer();
        try {
            NumberFormatter formatter = getFormatEditor().getNumberFormatter();
            if (getMinimumValue(model) != null) {
                text.append("Minimum: ");
                text.append(formatter.valueToString(scaleToResolution(model, getMinimumValue(model))));
            }
            if (getMaximumValue(model) != null) {
                if (text.length() > 0)
                    text.append("  ");
                text.append("Maximum: ");
                text.append(formatter.valueToString(scaleToResolution(model, getMaximumValue(model))));
            }
            if (model.getStep() != null) {
                if (text.length() > 0)
                    text.append("  ");
                text.append("Resolution: ");
                text.append(formatter.valueToString(model.getStep()));
            }
            if (extraText != null && !extraText.equals("")) {
                if (text.length() > 0)
                    text.append("  ");
                text.append("\n");
                text.append(extraText);
            }
        }
        catch (ParseException parseException) {
            assert false;
            text = new StringBuffer();
        }
        if (text.length() > 0)
            setToolTipText(TextUtil.toHtml(text.toString()));
        else
            setToolTipText(null);
    }

    private Comparable getMaximumValue(BigDecimalSpinnerModel model) {
        if (maximum != null)
            return maximum;
        else
            return model.getMaximum();
    }

    /**
     * Without an override, the tooltip's minimum comes from the model's getDisplayValue, not from
     * its getMinimum.
     */
    private Comparable getMinimumValue(BigDecimalSpinnerModel model) {
        if (minimum != null)
            return minimum;
        else
            return model.getDisplayValue();
    }

    /**
     * Only BigDecimal values are rescaled, to the model's scale using its rounding setting. Other
     * Comparables are returned unchanged.
     */
    private static Comparable scaleToResolution(BigDecimalSpinnerModel model, Comparable comparable) {
        if (comparable instanceof BigDecimal)
            comparable = ((BigDecimal)comparable).setScale(model.getScale(), model.getDecimalPlaces());
        return comparable;
    }

    /**
     * The width is the width of 'm' times the column count plus the first button's preferred
     * width; for example, an 8-pixel 'm' and 5 columns give 40 plus the button. The height is kept
     * from the current preferred size.
     */
    public final Dimension getPreferredSizeForColumns(int columns) {
        FontMetrics fontMetrics = getFontMetrics(getFont());
        int width = fontMetrics.charWidth('m') * columns;
        Dimension preferredSize = getPreferredSize();
        Component components[] = getComponents();
        for (int k = 0; k < components.length; k++) {
            if (components[k] instanceof JButton) {
                width += components[k].getPreferredSize().width;
                break;
            }
        }

        return new Dimension(width, preferredSize.height);
    }

    private DecimalFormat format;
    private final ToolTipRefresher listener;
    private BigDecimal maximum;
    private BigDecimal minimum;
    private String extraText;
}
