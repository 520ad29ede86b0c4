/*
 * Builds read-only text for a port's speed. The owner's rate is multiplied by the instance's rate
 * attribute, and the owner's mode turns that product into a bandwidth. The result shows both
 * numbers, and accepts refuses every write.
 */
package unnamed;

import wmt.common.framework.SdhMode;

/**
 * Evaluates value to be shown in ethernet port.
 */
final class PortSpeedValue implements PropertyAccessor
{

    /**
     * Owning data structure.
     */
    private PortModel owner;
    
    
    /**
     * Creates a new <code>PortSpeedValue</code> instance.
     * @param v data structure.
     */
    PortSpeedValue(PortModel v)
    {
        super();
        owner = v;
    }

    
    
    public final boolean accepts(Instance bw, Object newValue)
    {
        // Rejects every new value, so this property can only be read.
        return false;
    }
    
    
    public final Object get(final Instance bw)
    {
        final int vcSpeedMbps;
        final SdhMode mode;
        final int value;
        
        // For example, a rate source of 2 and a rate attribute of 3 give 6, shown as the mode's
        // bandwidth for 6, the unit text, then "(6x" plus the mode name and ")".
        vcSpeedMbps = 
        (
            (DecimalValue)owner.rateSource.getValue()
        ).intValue() * 
        (
            (DecimalValue)bw.getAttribute(PortModel.RATE_KEY)
        ).intValue();
        mode = (SdhMode)owner.modeSource.getValue();
        value = mode.getBandwidth(vcSpeedMbps);
        
        return new StringBuffer()
            .append(value)
            .append(Localizer.getString("ETH_MBPS"))
            .append("(")
            .append(vcSpeedMbps)
            .append("x")
            .append(mode.getName())
            .append(")")
            .toString();
    }

}
