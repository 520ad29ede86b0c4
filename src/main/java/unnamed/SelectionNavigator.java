/*
 * Numeric text field that holds a BigDecimal with optional minimum, maximum and resolution. Every
 * text set goes through parseValue and applyValue, which snaps to the resolution, clamps to the
 * bounds, stores the value and writes its string form back. An ArrowKeyHandler is attached on
 * construction, and moveSelection moves by one resolution through step. The bound setters refresh
 * the tooltip but do not re-check the stored value.
 */
package unnamed;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import javax.swing.text.Document;

public final class SelectionNavigator extends LimitedTextField {
    private BigDecimal minimum = null, maximum = null, resolution = null;
    private DecimalFormat formatter = null;
    private BigDecimal value = null;
    private boolean tooltipSuppressed = false;

    public SelectionNavigator() {
        addKeyListener(new ArrowKeyHandler(this));
    }

    public final void setMinimum(BigDecimal value) {
        minimum = value;
        updateTooltip();
    }

    public final void setMaximum(BigDecimal value) {
        maximum = value;
        updateTooltip();
    }

    public final void setResolution(BigDecimal value) {
        resolution = value;
        updateTooltip();
    }

    public final void setText(String text) {
        applyValue(parseValue(text));
    }

    private void applyValue(BigDecimal value) {
        if (value != null) {
            if (resolution != null) {
                // Rounds to a whole multiple of the resolution, halves going down: with 0.5, 1.26
                // gives 2.52, then 3, then 1.5, while 1.25 gives 2.5, then 2, then 1.0.
                value = (value.divide(resolution, 0, BigDecimal.ROUND_HALF_DOWN))
                        .multiply(resolution);
            }

            // Clamping comes after snapping, so a bound that is not a multiple of the resolution
            // still wins.
            if ((minimum != null) && (value.compareTo(minimum) < 0)) {
                value = minimum;
            } else if ((maximum != null) && (value.compareTo(maximum) > 0)) {
                value = maximum;
            }

            this.value = value;
        } else if (this.value == null) {
            requestFocusInWindow();
        }

        super.applyText(formatValue(this.value), false);
    }

    public final void step(boolean increment) {
        // Without a resolution stepping does nothing.
        if (resolution != null) {
            BigDecimal current;
            // Unparseable text steps from zero; otherwise "2" with resolution 0.5 goes to 2.5, and
            // applyValue then snaps and clamps it.
            BigDecimal target = ((current = parseValue(getText())) == null)
                    ? (increment ? resolution : resolution.negate())
                    : current.add(increment ? resolution : resolution
                            .negate());
            applyValue(target);
        }
    }

    /** The arrow keys' name for step. */
    public final void moveSelection(boolean increment) {
        step(increment);
    }

    public final void suppressTooltip(boolean value) {
        tooltipSuppressed = value;
        updateTooltip();
    }

    private BigDecimal parseValue(String text) {
        Preconditions.checkNoNulls(text);

        BigDecimal value = null;

        try {
            // Any parse failure becomes null; only null text is rejected, by the precondition
            // above.
            value = new BigDecimal(text);
        } catch (Exception ex) {
            value = null;
        }

        return value;
    }

    private String formatValue(BigDecimal value) {
        String text;
        Preconditions.checkNoNulls(value);
        text = value.toString();
        return text;
    }

    private void updateTooltip() {
        String tooltip = "";

        // While suppressed the tooltip is left as it was, not cleared.
        if (!tooltipSuppressed) {
            if (minimum != null) {
                tooltip += ("Minimum: " + formatValue(minimum));
            }

            if (maximum != null) {
                // Parts are joined by two spaces, as in "Minimum: 0  Maximum: 10"; with no part
                // set the tooltip is removed.
                if (tooltip.length() > 0) {
                    tooltip += "  ";
                }

                tooltip += ("Maximum: " + formatValue(maximum));
            }

            if (resolution != null) {
                if (tooltip.length() > 0) {
                    tooltip += "  ";
                }

                tooltip += ("Resolution: " + formatValue(resolution));
            }

            if (tooltip.length() > 0) {
                setToolTipText(tooltip);
            } else {
                setToolTipText(null);
            }
        }
    }

    protected final void reformat() {
        // Re-applies the current text so snapping and clamping run before the base reformat.
        setText(getText());
        super.reformat();
    }

    protected final Document createDefaultModel() {
        return new LengthLimitedDocument(this);
    }
}
