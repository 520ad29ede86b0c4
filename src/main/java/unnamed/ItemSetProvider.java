package unnamed;

import java.math.BigDecimal;

import wmt.common.framework.ServiceHost;
import wmt.common.framework.ValidatableModel;

/**
 * A validatable model and service host that offers frequency bands, each with BigDecimal values,
 * and reports whether it is active and visible.
 */
public interface ItemSetProvider
extends ValidatableModel,
ServiceHost {
    public boolean isActive();

    public FrequencyBandType[] getItems();

    public BigDecimal[] getValuesFor(FrequencyBandType band);

    public boolean isVisible();
}
