package unnamed;

import wmt.common.framework.ServiceInterface;

/**
 * The RSTP_CAPABILITY model as its readers see it: whether the unit runs RSTP, and its settings.
 */
public interface RstpPortModel extends ServiceInterface
{
    boolean isRstpCapable();

    ManagedObjectList getRegistry();
}
