/*
 * Reports as a Boolean whether the modulation accessor's current value is one of the accepted
 * modulation types.
 */
package unnamed;

import java.util.Arrays;

/**
 * Whether the modulation is one of the given ones.
 */
final class ModulationFilter implements Operation
{
    private final Accessor modulation;
    private final ModulationType[] accepted;

    ModulationFilter(Accessor modulation, ModulationType[] accepted)
    {
        this.modulation = modulation;
        this.accepted = accepted;
    }

    public OutputTarget[] getOperands()
    {
        return new OutputTarget[] {modulation};
    }

    public Object operate()
    {
        // Matching uses equals over a list view of the array, so an empty array always gives
        // false.
        return Boolean.valueOf(Arrays.asList(accepted).contains(modulation.getValue()));
    }

    /**
     * Written values are ignored, so the filter is read-only.
     */
    public void inverse(Object value)
    {
    }
}
