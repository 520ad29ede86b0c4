/*
 * Service interface pairing an integer value with an NpcClockSource category.
 */
package wmt.common.sensormodels;

import wmt.common.framework.ServiceInterface;

public interface CategorizedValue extends ServiceInterface
{

    public abstract NpcClockSource getCategory();

    public abstract int getValue();
}
