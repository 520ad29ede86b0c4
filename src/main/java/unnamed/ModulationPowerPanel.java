/*
 * Reads a modulation type and a minimum and maximum power as one transaction and configures the
 * ThermalController with them. handleNew resets the model and queues three integer entries.
 * onObjectsAlt receives their values in that same order and converts each one. A failed conversion
 * falls back to a default and records a detail row. Then configure and finish are called.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;

public final class ModulationPowerPanel extends TerminalTransaction {

    private ThermalController model = null;
    private int powerMode;

    public ModulationPowerPanel(String name, AddressBearing address, Changeable changeable,
            ThermalController model) {
        super(name, address, changeable);
        // Rejects a null model at construction, before it is stored.
        Preconditions.checkNoNulls((new Object[]{ model }));
        this.model = model;
    }

    protected final void handleNew(Transaction transaction) {
        // Cleared at the start of each new transaction, together with the model's reset.
        powerMode = 0;
        model.reset();
        Transaction target = transaction;
        ModulationPowerPanel panel = this;
        // Entries are added in the order modulation, minimum power, maximum power. onObjectsAlt
        // reads row[0], row[1] and row[2] by that position, so reordering here needs matching
        // changes there.
        target.addEntry(new IntegerValue(panel.getReadInterface(),
                Attributes2.MODULATION, 0));
        target.addEntry(new IntegerValue(panel.getReadInterface(),
                Attributes2.MIN_POWER, 0));
        target.addEntry(new IntegerValue(panel.getReadInterface(),
                Attributes2.MAX_POWER, 0));
    }

    protected final void onObjectsAlt(Object[] values) {
        Object[] row = values;
        int i = 0;
        ModulationPowerPanel panel = this;
        // The index passed is 0 for all three values; it only appears in detail labels.
        ModulationType modulationType = parseModulationType(row[0], 0);
        BigDecimal minimum = panel.parsePower(row[1], 0, true);
        BigDecimal maximum = panel.parsePower(row[2], 0, false);
        panel.model.configure(modulationType, ModulationPower.DEFAULT,
                minimum, maximum);
        finish();
    }

    private BigDecimal parsePower(Object value, int index, boolean isMinimum) {
        IntegerValue integer = (IntegerValue) value;
        BigDecimal power;
        try {
            // The raw integer becomes an unscaled value with scale 1, so it is read as tenths: 235
            // becomes 23.5 and -40 becomes -4.0.
            power = new BigDecimal(BigInteger.valueOf(integer
                    .getValue()), 1);
        } catch (Exception e) {
            // On any exception nothing is rethrown. ThermalController's MIN_TEMP or MAX_TEMP is
            // used, chosen by isMinimum. A detail is added whose label ends with the index and "
            // Minimum Power" or " Maximum Power", whose second text is "Unknown (" plus the raw
            // value and ")", and whose third is the fallback's integer part.
            String suffix;
            if (isMinimum) {
                power = ThermalController.MIN_TEMP;
                suffix = " Minimum Power";
            } else {
                power = ThermalController.MAX_TEMP;
                suffix = " Maximum Power";
            }
            addDetail(new StringBuffer().append("Modulation Power Capabilites ")
                    .append(index).append(suffix).toString(),
                    new StringBuffer().append("Unknown (").append(integer.getValue())
                            .append(")").toString(), (new StringBuffer()).append("")
                            .append(power.intValue()).toString());
        }
        return power;
    }

    private ModulationType parseModulationType(Object value, int index) {
        IntegerValue integer = (IntegerValue) value;
        ModulationType modulationType;
        try {
            // If the lookup throws, ModulationType.DEFAULT is used and a detail naming the raw
            // value and the default's name is added, following the same pattern as parsePower.
            modulationType = ModulationComparator.fromEncoding(integer.getValue());
        } catch (Exception e) {
            modulationType = ModulationType.DEFAULT;
            addDetail(new StringBuffer().append("Modulation Power Capabilites ")
                    .append(index).append(" Modulation").toString(),
                    (new StringBuffer()).append("Unknown (").append(integer.getValue())
                            .append(")").toString(), (new StringBuffer()).append("")
                            .append(modulationType.getName()).toString());
        }
        return modulationType;
    }
}
