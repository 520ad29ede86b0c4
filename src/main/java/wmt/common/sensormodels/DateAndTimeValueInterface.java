/*
 * Value service that also supports shutdown and time settings and exposes its ZonedDate time
 * model.
 */
package wmt.common.sensormodels;

import wmt.common.framework.ZonedDate;
import wmt.common.framework.Shutdownable;
import wmt.common.framework.ValueInterface;

public interface DateAndTimeValueInterface extends ValueInterface, Shutdownable, TimeSettings
{

    public abstract ZonedDate getTimeModel();
}
