package unnamed;

import java.math.BigDecimal;

/**
 * Shows a link's Tx power at the ACU antenna port: the measured RFU output (the RFU power
 * reading) less the ACU loss. The row shows only while an ACU is fitted.
 */
final class AntennaPowerCallback implements Callback
{
    private final LinkConfigView view;
    private final Pair pair;

    AntennaPowerCallback(LinkConfigView view, Pair pair)
    {
        this.view = view;
        this.pair = pair;
    }

    public final void run()
    {
        update(view, pair);
    }

    /** pair: whether an ACU is fitted, and its loss (see PairLookup). */
    static void update(LinkConfigView view, Pair pair)
    {
        boolean fitted = ((Accessor) pair._x).isTrue();
        Object loss = ((Accessor) pair._y).getValue();
        String reading = view.rfuPowerText.getText();
        String text = reading;
        if (loss instanceof Number)
        {
            try
            {
                BigDecimal lossDb = loss instanceof DecimalValue ? ((DecimalValue) loss).bigDecimalValue() : new BigDecimal(loss.toString());
                text = new BigDecimal(reading.trim()).subtract(lossDb).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString();
            }
            catch (NumberFormatException e)
            {
                // no reading to correct: the reading's own text is shown
            }
        }
        view.antennaPowerText.setText(text);
        view.antennaPowerText.setVisible(view.visible && fitted);
    }
}
