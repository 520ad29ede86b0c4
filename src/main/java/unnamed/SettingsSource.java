/*
 * Service interface that supplies the BigDecimal spinner model for settings.
 */
package unnamed;

import wmt.common.framework.ServiceInterface;

public interface SettingsSource
    extends ServiceInterface
{

    public abstract BigDecimalSpinnerModel getSettingsModel();
}
