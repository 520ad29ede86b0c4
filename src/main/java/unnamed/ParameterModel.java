/*
 * Service interface for a numeric parameter held as BigDecimal values. Beyond its bounds, step,
 * scale and default and current values, it hands out formatter, renderer and validator objects and
 * says whether it is active, limited or editable. A second group of methods describes a link's
 * frequency set-up: transmit and receive frequencies and channels, band, channel spacing and
 * frequency limits, gated by isConfigured.
 */
package unnamed;

import java.math.BigDecimal;

import wmt.common.framework.ServiceInterface;

public interface ParameterModel extends ServiceInterface {
    boolean isActive();

    FrequencyBandType getLimits();

    FrequencyBandType[] getLimitsArray();

    boolean isLimited();

    void setMinimum(BigDecimal value);

    BigDecimal getMinimum();

    BigDecimal getMaximum();

    void setMaximum(BigDecimal value);

    BigDecimal getStep();

    BigDecimal getDefaultValue();

    String getLabel();

    void setDefaultValue(BigDecimal value);

    BigDecimal getCurrent();

    BigDecimal[] getSeries();

    String getUnit();

    BigDecimal getScale();

    boolean isEditable();

    AmountRange getFormatter();

    AmountRange getRenderer();

    AmountRange getValidator();

    ManagedSetting getMode();

    // A link's frequency settings (the FREQUENCY model the link model reads).

    boolean isConfigured();

    BigDecimal getTxFrequency();

    BigDecimal getRxFrequency();

    int getTxChannel();

    int getRxChannel();

    FrequencyBandType getBand();

    BigDecimal getChannelSpacing();

    BigDecimal getMinFrequency();

    BigDecimal getMaxFrequency();
}
