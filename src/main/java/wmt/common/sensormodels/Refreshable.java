/*
 * Service interface for components that can be told to refresh.
 */
package wmt.common.sensormodels;

import wmt.common.framework.ServiceInterface;

public interface Refreshable extends ServiceInterface
{

    public abstract void refresh();
}
