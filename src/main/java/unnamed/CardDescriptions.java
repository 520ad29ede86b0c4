/*
 * Builds display strings for component types: formatWithContext makes a short label from a type
 * and a reading's count, and formatValue maps a type to a fixed descriptive name. Fan card labels
 * subtract the offset of the context's current state from the count. The NCC, the 2U fan and a fan
 * while the context is ACTIVE get the bare display name.
 */
package unnamed;

import wmt.common.framework.ComponentType;
import wmt.common.framework.Reading;

public final class CardDescriptions implements LabelFormatter {

    /**
     * Supplies the state whose offset and ACTIVE check steer fan labels; it is read on every call,
     * so labels follow state changes.
     */
    private final Context context;

    public CardDescriptions(Context context2) {
        context = context2;
    }

    public final String formatWithContext(ComponentType componenttype, Reading reading) {
        // Validation runs before any branch, so NONE inputs are also validated.
        Validator.validate(componenttype, reading);
        // NONE has no display name, so the label is the count alone; for example, count 3 gives
        // "3".
        if (componenttype == ComponentType.NONE)
            return Integer.toString(reading.getCount());
        String s = componenttype.getDisplayName();
        // The NCC, the 2U fan and a fan in the active state are shown without a number
        boolean flag = false;
        if (componenttype == ComponentType.NCC)
            flag = true;
        else
        if (componenttype == ComponentType.FAN_2U)
            flag = true;
        else
        if (componenttype == ComponentType.FAN && context.getState() == State.ACTIVE)
            flag = true;
        // Example: a fan card with count 5 in a state whose offset is 1 gives "<name> 4"; other
        // types append the raw count.
        if (!flag)
            if (componenttype.isFanCard())
                s = (new StringBuffer()).append(s).append(" ").append(reading.getCount() - context.getState().getOffset()).toString();
            else
                s = (new StringBuffer()).append(s).append(" ").append(Integer.toString(reading.getCount())).toString();
        return s;
    }

    public final String formatValue(ComponentType componenttype) {
        String s = null;
        // The DAC types are tested before isRadioAccess, so any DAC type gets its DAC text even if
        // it also reports radio access.
        if (componenttype == ComponentType.DAC)
            s = "Data Access Card (DAC) plug-in";
        else
        if (componenttype == ComponentType.DAC_ES || componenttype == ComponentType.DAC_GE || componenttype == ComponentType.ETHERNET_DAC)
            s = "Ethernet Data Access Card (DAC) plug-in";
        else
        if (componenttype == ComponentType.DAC_SDH)
            s = "STM-Multiplexer Data Access Card (DAC 155oM) plug-in";
        else
        if (componenttype.isRadioAccess())
            s = "Radio Access Card (RAC) plug-in";
        else
        if (componenttype == ComponentType.ODU)
            s = "Outdoor Unit (ODU)";
        else
        if (componenttype == ComponentType.PLAIN_LINK)
            s = "Link";
        else
        if (componenttype == ComponentType.RING)
            s = "Ring";
        else
        if (componenttype == ComponentType.DATA_LINK)
            s = "Data Link";
        else
        if (componenttype == ComponentType.NPC)
            s = "Node Protection Card (NPC) plug-in";
        else
        if (componenttype == ComponentType.NCC)
            s = "Node Controller Card (NCC)";
        else
        if (componenttype == ComponentType.FAN || componenttype == ComponentType.FAN_2U)
            s = "Fan Card (FAN) plug-in";
        else
        if (componenttype == ComponentType.AUX || componenttype == ComponentType.AUX_ALT)
            s = "Auxiliary Card (AUX) plug-in";
        else
            assert false;
        // If no branch matched, s is still null here, and that is what is returned when assertions
        // are disabled.
        return s;
    }
}
