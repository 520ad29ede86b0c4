/*
 * Formats and parses BigDecimal values for a RangeSpinner. Minimum and maximum are read from and
 * written to the spinner's number model rather than fields of the formatter, so both share one
 * range.
 */
package unnamed;

import java.math.BigDecimal;
import java.text.NumberFormat;

import javax.swing.text.NumberFormatter;

final class BoundedNumberFormatter extends NumberFormatter
{
    private RangeSpinner model;
    
    public BoundedNumberFormatter(RangeSpinner model, NumberFormat format)
    {
        super(format);
        this.model = model;
        // The value class is BigDecimal, looked up once and cached in the static field.
        setValueClass(BoundedNumberFormatter.valueClass != null ? BoundedNumberFormatter.valueClass
            : (BoundedNumberFormatter.valueClass = (new BigDecimal[0]).getClass().getComponentType()));
    }

    public final void setMinimum(Comparable minimum)
    {
        model.getNumberModel().setMinimum(minimum);
    }

    public final Comparable getMinimum()
    {
        return model.getNumberModel().getMinimum();
    }

    public final void setMaximum(Comparable maximum)
    {
    	model.getNumberModel().setMaximum(maximum);
    }

    public final Comparable getMaximum()
    {
        return model.getNumberModel().getMaximum();
    }

    private static Class valueClass;
}
