package unnamed;

import java.math.BigDecimal;

import wmt.common.framework.ServiceInterface;

/**
 * Per-sample limit values. The elements returned by getSamples are the only valid index arguments
 * for the other getters.
 */
public interface SampleModel extends ServiceInterface {
    /**
     * Return an array of the supported samples. The elements of the array are used
     * as index values in the other methods.
     */
    public FrequencyBandType[] getSamples();

    /**
     * Get low limit corresponding to a sample.
     */
    public BigDecimal getLowLimit(final FrequencyBandType index);

    /**
     * Get high limit corresponding to a sample.
     */
    public BigDecimal getHighLimit(final FrequencyBandType index);

    /**
     * Get nominal value corresponding to a sample.
     */
    public BigDecimal getNominal(final FrequencyBandType index);

    /**
     * Get offset value corresponding to a sample.
     */
    public BigDecimal getOffset(final FrequencyBandType index);

    /**
     * Applies to the whole model, not to a single sample.
     */
    public boolean isEnabled();

    /**
     * Get scale value corresponding to a sample.
     */
    public BigDecimal getScale(final FrequencyBandType index);

    /**
     * Get threshold value corresponding to a sample.
     */
    public BigDecimal getThreshold(final FrequencyBandType index);
}
