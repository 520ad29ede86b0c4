/*
 * Describes a bounded numeric model with BigDecimal minimum and maximum values, a Range limit for
 * each end, and the validatable-model and service-host contracts.
 */
package unnamed;

import java.math.BigDecimal;

import wmt.common.framework.ServiceHost;
import wmt.common.framework.ValidatableModel;

public interface BoundedRange extends ValidatableModel, ServiceHost {
    public abstract BigDecimal getMinValue();

    public abstract BigDecimal getMaxValue();

    public abstract Range getMinLimit();

    public abstract Range getMaxLimit();
}
