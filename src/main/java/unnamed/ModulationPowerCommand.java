/*
 * Reads a module's modulation power capabilities as four integer attributes and applies them to a
 * ThermalController. handleNew queues the four read entries and resets the controller.
 * onObjectsAlt parses the returned values, using the first part of the version number in any
 * detail messages, and either configures the controller or finishes. Each parse replaces a value
 * that fails with a fallback and records a detail line showing the raw value and the fallback
 * used. In simulation mode, change notifications complete the transaction and strict state
 * handling is forced on.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

import wmt.common.app.ResourceType;
import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;

/**
 * <code>ModulationPowerCommand</code> is a {@link TerminalTransaction}
 * subclass that gets the modulation power capabilities from a module.
 */
public final class ModulationPowerCommand extends TerminalTransaction {
    /**
     * The controller that receives the parsed values; it is checked non-null in the constructor,
     * reset on each new run and configured when parsing yields a non-default type or power.
     */
    private ThermalController capabilities = null;
    private int index;

    /**
     * Instantiates a new <code>ModulationPowerCommand</code> object.
     *
     * @param name the name of the transaction.
     * @param target the target the command applies to.
     * @param command the command.
     * @param capabilities The capabilities to configure.
     */
    public ModulationPowerCommand(final String name,
                                  final AddressBearing target,
                                  final Changeable command,
                                  final ThermalController capabilities) {
        super(name, target, command);

        Preconditions.checkNoNulls(capabilities);

        this.capabilities = capabilities;
    }

    /** {@inheritDoc} */
    @Override
    protected void handleNew(final Transaction entry) {
        // The controller is reset before the entries are queued, so values from an earlier run
        // cannot remain if this run ends without configuring it.
        setMode(2);
        index = 0;
        capabilities.reset();
        // The four entries are added in the order in which onObjectsAlt reads result[0] to
        // result[3]: type, minimum, maximum, then control.
        entry.addEntry(new IntegerValue(getReadInterface(),
                                        Attributes2.MODULATION_POWER_TYPE, 0));
        entry.addEntry(new IntegerValue(getReadInterface(),
                                        Attributes2.MODULATION_POWER_MIN, 0));
        entry.addEntry(new IntegerValue(getReadInterface(),
                                        Attributes2.MODULATION_POWER_MAX, 0));
        entry.addEntry(new IntegerValue(getReadInterface(),
                                        Attributes2.MODULATION_POWER_CONTROL, 0));
    }

    /** {@inheritDoc} */
    @Override
    protected void onObjectsAlt(final Object[] result) {
        final ProtocolObject verBytes = (ProtocolObject) result[0];
        final VersionNumber version = verBytes.getInstance();
        // The first version part is passed to each parser and appears only in the labels of the
        // detail messages they record.
        final int ver =  version.getPartValue(0);
        ModulationType modulationType = ModulationType.DEFAULT;
        ModulationPower modulationPower = ModulationPower.DEFAULT;
        BigDecimal minimum;
        BigDecimal maximum;

        modulationType = parseModulationType(result[0], ver);
        minimum = parsePower(result[1], ver, true);
        maximum = parsePower(result[2], ver, false);

        // The control value is parsed only when the controller reports a fault; otherwise power
        // stays DEFAULT and only the type can trigger configuration.
        if (capabilities.isFaulted()) {
            modulationPower = parseModulation(result[3], ver);
        }

        // If both type and power are DEFAULT, the controller is not configured and the transaction
        // finishes. For example, when the type cannot be parsed and the controller is not faulted,
        // both stay DEFAULT and nothing is applied.
        if (modulationPower != ModulationPower.DEFAULT
            ||
                modulationType != ModulationType.DEFAULT) {
            capabilities.configure(modulationType, modulationPower, minimum, maximum);
        } else {
            finish();
        }
    }

    private ModulationPower parseModulation(final Object closure, final int i) {
        ModulationPower modulationPower;
        final IntegerValue value = (IntegerValue) closure;
        try {
            modulationPower = (ModulationPower)
                ModulationPower.BY_CODE.valueAt(value.getValue());
        } catch (final Exception e) {
            modulationPower = ModulationPower.DEFAULT;
            addDetail("Modulation Power Capabilities " + i + " Capacity ",
                      "Unknown (" + value.getValue() + ")",
                      "" + modulationPower.getName());
        }
        return modulationPower;
    }

    private BigDecimal parsePower(final Object closure, final int i,
                            final boolean rangeMin) {
        BigDecimal power;

        final IntegerValue value = (IntegerValue) closure;
        try {
            // The raw integer is read with one decimal place, so a raw value of 235 becomes 23.5.
            power = new BigDecimal(BigInteger.valueOf(value.getValue()),
                                   1);
        } catch (final Exception e) {
            String label;
            // A minimum that fails to parse falls back to MIN_TEMP and a maximum to MAX_TEMP, and
            // the detail records the raw value next to the fallback as a whole number.
            if (rangeMin) {
                label = " Minimum Power";
                power = ThermalController.MIN_TEMP;
            } else {
                label = " Maximum Power";
                power = ThermalController.MAX_TEMP;
            }

            addDetail("Modulation Power Capabilites " + i + label,
                      "Unknown (" + value.getValue() + ")",
                      power.intValue() + "");
        }

        return power;
    }

    private ModulationType parseModulationType(final Object closure, final int i) {
        ModulationType type;
        final IntegerValue value = (IntegerValue) closure;
        try {
            type = ModulationComparator.fromEncoding(value.getValue());
        } catch (final Exception e) {
            type = ModulationType.DEFAULT;
            addDetail("Modulation Power Capabilites " + i + " Modulation",
                      "Unknown (" + value.getValue() + ")",
                      type.getName() + "");
        }
        
        return type;
    }

    /** {@inheritDoc} */
    @Override
    protected void notifyChanged(final String[] references) {
        // In simulation mode, a change notification completes the transaction instead of
        // being passed on.
        if (ResourceType.isSimulated()) {
            notifyEvent();
        } else {
            super.notifyChanged(references);
        }
    }

    /** {@inheritDoc} */
    @Override
    protected final void onStateChanged(final boolean isAlarming,
                                        final boolean isStrict) {
        // Strict handling is forced on in simulation mode, whatever the caller
        // passed.
        super.onStateChanged(isAlarming, isStrict || ResourceType.isSimulated());
    }
}
