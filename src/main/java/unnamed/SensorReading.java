package unnamed;

import java.math.BigDecimal;
import java.util.List;

import wmt.common.framework.ProtocolStandard;
import wmt.common.framework.ServiceInterface;

/**
 * Read-only view of a sensor's modulation, encoding, standard and levels; rate and value depend on
 * the argument passed.
 */
public interface SensorReading extends ServiceInterface
{
    public int getRate(ModemCapacity capacity);
	public ModulationType getModulation();
    public ModulationType getSecondaryModulation();
    public List getLevels();
    public ModulationType getEncoding();
    public ProtocolStandard getStandard();
	public BigDecimal getValue(ModulationType modulationType);
    public boolean isValid();

    /** The capacity's size at the current modulation (an adaptive capacity's tributaries): its rate. */
    default int getModeSize(ModemCapacity capacity) { return getRate(capacity); }

    /** Whether the modem's mode leaves frequency diversity out of the link's protections: no reading says so. */
    default boolean excludesFrequencyDiversity() { return false; }
}
