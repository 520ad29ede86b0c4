package unnamed;

import java.math.BigDecimal;

/**
 *
 * Mutable interface for classes which store the attributes for a number of
 * {@link FrequencyBandType frequency bands}.
 * 
 */
public interface BandConfigurable extends ModelConfig
{
    /**
     * Remove all stored band values from this model.
     */
    void clearBands();

    /**
     * Store the limits for a {@link FrequencyBandType frequency band}.
     * 
     * @param band
     *            The kind of band to save the limit values for
     * @param lowLimit
     *            The band lower limit value
     * @param upperLimit
     *            The band upper limit value
     */
    void addBand(FrequencyBandType band, BigDecimal lowLimit,
        BigDecimal upperLimit);

    /**
     * Store the limits and the two further values for a
     * {@link FrequencyBandType frequency band}.
     * 
     * @param band
     *            The type of band to configure
     * @param lowLimit
     *            The band lower limit value
     * @param highLimit
     *            The band upper limit value
     * @param scale
     *            The third band value
     * @param threshold
     *            The fourth band value
     */
    void addBand(FrequencyBandType band, BigDecimal lowLimit,
        BigDecimal highLimit, BigDecimal scale, BigDecimal threshold);
}
