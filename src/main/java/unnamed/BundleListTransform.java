/*
 * Filters the port list held by the accessor down to the ports whose connectable has the SYNC
 * circuit type. It returns a new list in the same order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import wmt.common.framework.PortDirection;

/**
 * The bundle ports the sync bundle editor offers: those of sync circuits.
 */
final class BundleListTransform implements Evaluator
{
    private final Accessor bundles;

    BundleListTransform(Accessor bundles)
    {
        this.bundles = bundles;
    }

    public final Object evaluate(Accessor[] args)
    {
        List ports = new ArrayList();
        // The args are not read; the list always comes from the accessor given at construction.
        for (Iterator i = ((List) bundles.getValue()).iterator(); i.hasNext();)
        {
            ConnectionPort port = (ConnectionPort) i.next();
            if (port.getConnectable().getCircuitType() == PortDirection.SYNC)
                ports.add(port);
        }
        return ports;
    }
}
